/*
 * Resolves the runtime's license. getLicense validates the installed key through the license
 * manager, or, when the static bypass flag is set, tries that same validation and falls back to a
 * new evaluation key if it fails. The flag is process-wide state that the bootstrap license check
 * sets through setIsBypassLicenseCheck.
 */
package com.garletia.mule.runtime.core.api.license;

import com.garletia.licm.EnterpriseLicenseKey;
import com.garletia.licm.LicenseManagementFactory;
import com.garletia.licm.impl.MuleLicenseKey;

public class MuleLicenseUtils {

  private static final String MULE_EE_LICENSE = "mule-ee";
  /**
   * While true, a failed validation yields an evaluation license instead of
   * NoValidLicenseFoundException.
   */
  private static boolean isBypassLicenseCheck = false;

  private MuleLicenseUtils() {}

  public static MuleLicense getLicense() throws NoValidLicenseFoundException {
    return isBypassLicenseCheck() ? getDefaultEvaluationLicense() : getInstalledLicense();
  }

  private static MuleLicense getInstalledLicense() throws NoValidLicenseFoundException {
    ClassLoader contextClassLoader = Thread.currentThread().getContextClassLoader();
    try {
      // Swaps in this class's loader only for the validation, so any context-class-loader lookups
      // during it resolve against this module; the finally block restores the caller's loader even
      // when validation throws.
      Thread.currentThread().setContextClassLoader(MuleLicenseUtils.class.getClassLoader());
      final EnterpriseLicenseKey licenseKey =
          LicenseManagementFactory
              .getInstance()
              .createLicenseManager(MULE_EE_LICENSE)
              .validate(MULE_EE_LICENSE);
      return new MuleLicense(licenseKey);
    } catch (Exception e) {
      // Any failure, checked or runtime, is reported as this one checked exception.
      throw new NoValidLicenseFoundException("Invalid EE license");
    } finally {
      Thread.currentThread().setContextClassLoader(contextClassLoader);
    }
  }

  private static MuleLicense getDefaultEvaluationLicense() {
    try {
      return getInstalledLicense();
    } catch (Exception e) {
      // Built locally without the license manager, so it does not depend on any installed key.
      MuleLicenseKey muleLicenseKey = new MuleLicenseKey();
      muleLicenseKey.setEvaluation(true);
      return new MuleLicense(muleLicenseKey);
    }
  }

  static boolean isBypassLicenseCheck() {
    return isBypassLicenseCheck;
  }

  /**
   * Set the flag for bypassing license check
   * 
   * @param isBypassLicenseCheck
   */
  public static void setIsBypassLicenseCheck(boolean isBypassLicenseCheck) {
    MuleLicenseUtils.isBypassLicenseCheck = isBypassLicenseCheck;
  }
}
