// Stand-in for Fabric's kit type (crash reporting SDK, served by no registry here).
package io.fabric.sdk.android;

public abstract class Kit {
}
