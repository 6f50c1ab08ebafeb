// Stand-in for the runtime's boot logging module: empty, the boot calls none of it.
module org.mule.runtime.boot.log4j {
}
