package com.sellevio.yungou.base;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 提供layout注解
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface LayoutRes {

    /**
     * 默认注解值
     */
    int layout() default 0;
}
