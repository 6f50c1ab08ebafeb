/*
 * Bootstrap step that, on runtimes whose version does not start with "1.", asks a FIPS security
 * manager whether FIPS is enabled and configures it if so; any failure becomes a
 * BootstrapConfigurationException with code 2, otherwise configure returns true.
 */
package com.garletia.mule.runtime.module.reboot;

import org.mule.runtime.module.reboot.internal.BootstrapConfigurationException;
import org.mule.runtime.module.reboot.internal.BootstrapConfigurer;

public class FipsBootstrapConfigurer implements BootstrapConfigurer {

  @Override
  public boolean configure() throws BootstrapConfigurationException {
    if (isJava11OrHigher()) {
      try {
        FipsSecurityManager fipsSecurityManager = new FipsSecurityManager();
        if (fipsSecurityManager.isFipsEnabled()) {
          fipsSecurityManager.configureFips();
        }
      } catch (Exception e) {
        throw new BootstrapConfigurationException(2, String.format("Error found when trying to configure FIPS: %s", e.getMessage()), e);
      }
    }
    return true;
  }

  private static boolean isJava11OrHigher() {
    // Runtimes before 9 report versions like 1.8.0_x, while later ones start with the major
    // number, so this is also true for 9 and 10.
    return !System.getProperty("java.version").startsWith("1.");
  }
}
