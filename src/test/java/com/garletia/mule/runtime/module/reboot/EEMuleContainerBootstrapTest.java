/*
 * Runs the boot and its configurers expecting every license key to be refused, and checks the FIPS
 * provider order and which jars reach the container class path. Several tests change JVM-wide
 * state: system properties, security providers and a static bypass flag.
 */
package com.garletia.mule.runtime.module.reboot;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.garletia.mule.runtime.core.api.license.MuleLicenseUtils;

import java.io.File;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.security.Security;
import java.util.Set;

import org.apache.commons.cli.DefaultParser;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.mule.runtime.module.launcher.DefaultMuleContainer;
import org.mule.runtime.module.reboot.internal.BootstrapConfigurationException;

class EEMuleContainerBootstrapTest {

  @TempDir
  File home;

  @Test
  void bootStopsAfterLicenseCommandAndStartsContainerInTestingMode() throws Exception {
    System.setProperty("mule.home", home.getPath());
    // An uninstall command is expected to end the boot before the container class is started.
    EEMuleContainerBootstrap.main(new String[] {"-unInstallLicense"});
    assertFalse(DefaultMuleContainer.started);
    // With the testing-mode property set and no command, the boot is expected to reach the
    // container's start.
    System.setProperty("mule.testingMode", "");
    EEMuleContainerBootstrap.main(new String[0]);
    // Cleared so later checks see a boot without testing mode.
    System.clearProperty("mule.testingMode");
    assertTrue(DefaultMuleContainer.started);
  }

  @Test
  void refusedKeyEndsLicenseCommandsAndBootWithStatus1() throws Exception {
    // Each failing command must surface from configure with status 1 and the manager's message on
    // the cause: a missing file, a refused file and a failed verification.
    assertRefused("License key file - none.lic not found!", "-installLicense", "none.lic");
    assertRefused("License key refused for mule-ee", "-installLicense", "pom.xml");
    assertRefused("No valid license key for mule-ee", "-verifyLicense");
    LicenseCheckBootstrapConfigurer configurer = configurer();
    // With no command, configure lets the boot go on, and the failed check surfaces later, in
    // await, with status 1.
    assertTrue(configurer.configure());
    assertEquals(1, assertThrows(BootstrapConfigurationException.class, configurer::await).getStatus());
    assertEquals("Invalid EE license", assertThrows(Exception.class, MuleLicenseUtils::getLicense).getMessage());
    MuleLicenseUtils.setIsBypassLicenseCheck(true);
    assertTrue(MuleLicenseUtils.getLicense().isEvaluation());
    // The flag is static, so it is reset for other tests.
    MuleLicenseUtils.setIsBypassLicenseCheck(false);
  }

  @Test
  void fipsPutsBouncyCastleFirstOnlyWhenEnabled() throws Exception {
    new FipsBootstrapConfigurer().configure();
    // Without the security model property, the provider order is left as it was.
    assertFalse("BCFIPS".equals(Security.getProviders()[0].getName()));
    System.setProperty("mule.security.model", "fips140-2");
    new FipsBootstrapConfigurer().configure();
    System.clearProperty("mule.security.model");
    assertEquals("BCFIPS", Security.getProviders()[0].getName());
    // Provider lists are JVM-wide, so BCFIPS is removed again.
    Security.removeProvider("BCFIPS");
  }

  @Test
  void classPathHoldsJarsOfHomeMuleAndBaseUser(@TempDir File base) throws Exception {
    URL muleJar = jar(home, "lib/mule"), userJar = jar(base, "lib/user");
    // A jar in the home's lib/user must stay off the path.
    jar(home, "lib/user");
    ClassLoader classLoader = new EEMuleContainerFactory(null, null).createContainerSystemClassLoader(home, base);
    assertEquals(Set.of(muleJar, userJar), Set.of(((URLClassLoader) classLoader).getURLs()));
  }

  private static URL jar(File root, String folder) throws Exception {
    File jar = new File(root, folder + "/a.jar");
    jar.getParentFile().mkdirs();
    return Files.createFile(jar.toPath()).toUri().toURL();
  }

  private static void assertRefused(String message, String... args) throws Exception {
    // configurer(args) runs, parsing the arguments, before assertThrows, so only configure is
    // expected to throw.
    BootstrapConfigurationException e = assertThrows(BootstrapConfigurationException.class, configurer(args)::configure);
    assertEquals(1, e.getStatus());
    assertEquals(message, e.getCause().getMessage());
  }

  private static LicenseCheckBootstrapConfigurer configurer(String... args) throws Exception {
    return new LicenseCheckBootstrapConfigurer("mule.testingMode", new DefaultParser().parse(EEMuleContainerBootstrap.OPTIONS, args));
  }
}
