/*
 * Container factory whose only change from its parent is the system class loader, built from an EE
 * class path config rooted at the home and base directories; the directory property names pass
 * straight to the parent.
 */
package com.garletia.mule.runtime.module.reboot;

import java.io.File;

import org.mule.runtime.module.reboot.internal.MuleContainerFactory;
import org.mule.runtime.module.reboot.internal.MuleContainerSystemClassLoader;

public class EEMuleContainerFactory extends MuleContainerFactory {

  public EEMuleContainerFactory(String muleHomeDirectoryPropertyName, String muleBaseDirectoryPropertyName) {
    super(muleHomeDirectoryPropertyName, muleBaseDirectoryPropertyName);
  }

  @Override
  protected ClassLoader createContainerSystemClassLoader(File muleHome, File muleBase) {
    return new MuleContainerSystemClassLoader(new EEMuleClassPathConfig(muleHome, muleBase));
  }

}
