// Stand-in for the license manager's running license check, which never runs here.
package com.garletia.licm.impl;

public class MuleLicenseInterrupter {

  public static void dispose() {}
}
