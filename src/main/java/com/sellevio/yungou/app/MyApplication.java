/*
 * Sets up process-wide state when the app starts: default pull-to-refresh header and footer, a
 * static application instance and context, toast and RxTool helpers, a WeChat API handle, crash
 * handling, a StrictMode VM policy, logging and the pay SDK host. The static block runs once when
 * the class loads, so its refresh defaults exist before any screen builds a SmartRefreshLayout.
 * Everything else runs in onCreate, and getContext and iwxapi stay null until it has run.
 */
package com.sellevio.yungou.app;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.StrictMode;

import com.sellevio.yungou.net.Hosts;
import com.sellevio.yungou.utils.OwnUncaughtExceptionHandler;
import com.sellevio.yungou.utils.UnCeHandler;
import com.icbc.paysdk.constants.Constants;
import com.almevo.utils.ToastUtils;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;
import com.orhanobut.logger.PrettyFormatStrategy;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tamsiree.rxkit.RxTool;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class MyApplication extends Application {
    public static final boolean RELEASE_MODE = false;
    public static IWXAPI iwxapi;
    private static MyApplication myApplication;
    private static Context instance;

    static {
        // Each SmartRefreshLayout without a header of its own gets a ClassicsHeader from this
        // creator, which also blocks touches on the content while refreshing.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> {
            layout.setDisableContentWhenRefresh(true);
            layout.setEnableOverScrollBounce(true);
            return new ClassicsHeader(context);
        });

        // Footer default: content is blocked while loading, and reaching the end starts loading
        // more automatically.
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> {
            layout.setDisableContentWhenLoading(true);
            layout.setEnableOverScrollBounce(true);
            layout.setEnableAutoLoadMore(true);
            layout.setEnableOverScrollDrag(true);
            return new ClassicsFooter(context);
        });
    }

    public static MyApplication getApplication() {
        if (myApplication == null) {
            myApplication = new MyApplication();
        }
        return myApplication;
    }

    public static Context getContext() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        myApplication = this;
        RxTool.init(this);
        instance = getApplicationContext();
        ToastUtils.init(this);

        iwxapi = WXAPIFactory.createWXAPI(this, "WX_APP_ID_PLACEHOLDER",
                false);
        iwxapi.registerApp("WX_APP_ID_PLACEHOLDER");
        Thread.setDefaultUncaughtExceptionHandler(new UnCeHandler(this));
        if (Build.VERSION.SDK_INT >= 24) {
            // A builder with nothing enabled yields a VM policy with no checks, replacing any
            // earlier one.
            StrictMode.VmPolicy vmPolicy = new StrictMode.VmPolicy.Builder().build();
            StrictMode.setVmPolicy(vmPolicy);
        }
        // Set after UnCeHandler, so this handler replaces it as the default for uncaught
        // exceptions.
        Thread.setDefaultUncaughtExceptionHandler(new OwnUncaughtExceptionHandler(instance));
        // Log lines carry the tag "lx", one stack frame and no thread info.
        PrettyFormatStrategy formatStrategy = PrettyFormatStrategy.newBuilder()
                .tag("lx")
                .showThreadInfo(false)
                .methodOffset(1)
                .methodCount(1)
                .build();
        Logger.addLogAdapter(new AndroidLogAdapter(formatStrategy) {
            @Override
            public boolean isLoggable(int priority, String tag) {
                return super.isLoggable(priority, tag);
            }
        });
        Constants.PAY_LIST_IP = Hosts.of("https://apipcs3.dccnet.com.cn");
    }

}
