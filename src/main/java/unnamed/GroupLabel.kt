package unnamed

/** The content type of a group row of the Live TV channel screen (variant 9): the group's id, its name. */
class GroupLabel(val variant: Byte) : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? = (item as GuideGroup).id
}
