package cn.draritro.commonsdk.entry;

/**
 * What the game hands to a login. The game passes none, and no channel reads one.
 */
public class CommonSdkLoginInfo {
}
