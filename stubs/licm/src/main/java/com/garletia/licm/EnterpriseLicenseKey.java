// Stand-in for the license manager's key: a plain object with its file and evaluation flag.
package com.garletia.licm;

public class EnterpriseLicenseKey {

  protected boolean evaluation;
  private String licenseKeyFile;

  public void setLicenseKeyFile(String licenseKeyFile) {
    this.licenseKeyFile = licenseKeyFile;
  }

  public boolean isEvaluation() {
    return evaluation;
  }

  @Override
  public String toString() {
    return "file: " + licenseKeyFile + ", evaluation: " + evaluation;
  }
}
