/**
 * Boot module that requires the licensing, command-line, FIPS crypto and logging modules and
 * exports the license API and the reboot packages.
 */
module com.garletia.mule.boot {
  requires org.mule.runtime.boot.log4j;
  requires org.mule.runtime.jpms.utils;
  requires org.mule.runtime.logging;
  requires com.garletia.licm;
  requires commons.cli;
  requires org.bouncycastle.fips.core;
  requires truelicense;

  exports com.garletia.mule.runtime.core.api.license;
  exports org.mule.runtime.module.reboot;
  exports org.mule.runtime.module.reboot.api;
  exports org.mule.runtime.module.reboot.internal;
}
