/*
 * Wraps an enterprise license key and reports, by asking the key, whether the license is an
 * evaluation one.
 */
package com.garletia.mule.runtime.core.api.license;

import com.garletia.licm.EnterpriseLicenseKey;

public class MuleLicense {

  private final EnterpriseLicenseKey licenseKey;

  public MuleLicense(EnterpriseLicenseKey licenseKey) {
    this.licenseKey = licenseKey;
  }

  public boolean isEvaluation() {
    return licenseKey.isEvaluation();
  }
}
