/*
 * Stand-in for the Fragmentation SupportFragment (library not served): the base fragment of the
 * Fragmentation stack, here a plain androidx Fragment.
 */
package me.yokeyword.fragmentation;

import androidx.fragment.app.Fragment;

public class SupportFragment extends Fragment {
}
