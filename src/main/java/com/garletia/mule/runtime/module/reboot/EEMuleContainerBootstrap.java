/*
 * Entry point that parses the arguments against three license options. It then boots with a
 * factory that reads the mule.home and mule.base properties, configuring FIPS before the license
 * check. The license check receives the parsed options and the name of the testing-mode property.
 */
package com.garletia.mule.runtime.module.reboot;

import org.apache.commons.cli.DefaultParser;
import org.apache.commons.cli.Options;
import org.mule.runtime.module.reboot.MuleContainerBootstrap;

public class EEMuleContainerBootstrap {

  static final Options OPTIONS = new Options()
      .addOption("installLicense", true, "Installs the license key file")
      .addOption("unInstallLicense", false, "Uninstalls the license key")
      .addOption("verifyLicense", false, "Verifies the license key");

  public static void main(String[] args) throws Exception {
    MuleContainerBootstrap.boot(new EEMuleContainerFactory("mule.home", "mule.base"),
                                new FipsBootstrapConfigurer(),
                                new LicenseCheckBootstrapConfigurer("mule.testingMode", new DefaultParser().parse(OPTIONS, args)));
  }
}
