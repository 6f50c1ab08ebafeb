package org.mule.runtime.module.reboot;

import org.mule.runtime.module.reboot.internal.BootstrapConfigurationException;
import org.mule.runtime.module.reboot.internal.BootstrapConfigurer;
import org.mule.runtime.module.reboot.internal.MuleContainerFactory;

public class MuleContainerBootstrap {

  private MuleContainerBootstrap() {}

  /**
   * Configures every configurer, ending the boot at the first that returns false, awaits each, then
   * creates and starts the container. A configuration failure exits with its status.
   */
  public static void boot(MuleContainerFactory containerFactory, BootstrapConfigurer... configurers)
      throws ReflectiveOperationException {
    Runtime.getRuntime().addShutdownHook(new Thread(() -> {
      for (BootstrapConfigurer configurer : configurers) {
        configurer.dispose();
      }
    }));
    try {
      for (BootstrapConfigurer configurer : configurers) {
        if (!configurer.configure()) {
          return;
        }
      }
      for (BootstrapConfigurer configurer : configurers) {
        configurer.await();
      }
    } catch (BootstrapConfigurationException e) {
      System.err.println(e.getMessage());
      System.exit(e.getStatus());
    }
    containerFactory.create().start();
  }
}
