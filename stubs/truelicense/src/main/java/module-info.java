// Stand-in for the license library: empty, the boot calls none of it.
module truelicense {
}
