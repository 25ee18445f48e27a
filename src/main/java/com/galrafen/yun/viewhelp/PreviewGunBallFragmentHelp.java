package com.galrafen.yun.viewhelp;

/**
 * The device list, permission and PTZ marks of the gun-ball live view: those of the live view.
 */
public class PreviewGunBallFragmentHelp extends PreviewFragmentHelp {
}
