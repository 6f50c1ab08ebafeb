// Stand-in for the runtime's JPMS utilities module: empty, the boot calls none of it.
module org.mule.runtime.jpms.utils {
}
