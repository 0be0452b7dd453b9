/*
 * Robolectric runner that keeps the Apache HTTP client and the shopserver packages out of
 * Robolectric's instrumented sandbox. Those classes load as plain JVM code, not instrumented
 * copies.
 */
package com.fennovo.gx;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

/** Keeps httpclient and the shop server replacement out of Robolectric's sandbox (build-recipe.md). */
public class AppTestRunner extends RobolectricTestRunner {
    public AppTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        // Keeps the default configuration and only adds the two exclusions. The trailing dots make
        // each one a package prefix.
        return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                .doNotAcquirePackage("org.apache.http.")
                .doNotAcquirePackage("shopserver.")
                .build();
    }
}
