package com.garletia.mule.runtime.module.reboot;

import java.security.Security;

import org.bouncycastle.jcajce.provider.BouncyCastleFipsProvider;

public class FipsSecurityManager {

  public boolean isFipsEnabled() {
    return "fips140-2".equals(System.getProperty("mule.security.model"));
  }

  /**
   * Puts the BouncyCastle FIPS provider first among the security providers.
   */
  public void configureFips() {
    Security.insertProviderAt(new BouncyCastleFipsProvider(), 1);
  }
}
