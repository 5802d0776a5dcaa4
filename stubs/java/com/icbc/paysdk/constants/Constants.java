/*
 * Stand-in for the constants class of the ICBC pay SDK (com.icbc.paysdk), which is not served.
 * Only PAY_LIST_IP is used: the SDK's host, set by MyApplication (through Hosts.of).
 */
package com.icbc.paysdk.constants;

public class Constants {
    public static String PAY_LIST_IP;
}
