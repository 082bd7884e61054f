// Stand-in for the NGA ad SDK: the app's privacy controls (the defaults are kept).
package cn.sirius.nga.config;

public abstract class NGCustomController {
}
