// Stand-in for the runtime's logging module: empty, the boot calls none of it.
module org.mule.runtime.logging {
}
