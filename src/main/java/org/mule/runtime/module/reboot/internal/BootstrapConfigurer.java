package org.mule.runtime.module.reboot.internal;

public interface BootstrapConfigurer {

  /**
   * @return false to end the boot after this configurer.
   */
  boolean configure() throws BootstrapConfigurationException;

  default void await() throws BootstrapConfigurationException {}

  default void dispose() {}
}
