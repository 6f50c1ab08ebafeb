/*
 * Class loader over the configured jar URLs, asking the loader of this class first.
 */
package org.mule.runtime.module.reboot.internal;

import java.net.URLClassLoader;

public class MuleContainerSystemClassLoader extends URLClassLoader {

  public MuleContainerSystemClassLoader(MuleClassPathConfig config) {
    super(config.getURLs(), MuleContainerSystemClassLoader.class.getClassLoader());
  }
}
