package unnamed

/**
 * The playlist editor's shared key state (PlaylistEditorComposables.LOCAL_VISIBILITY_STATE): the action that leaves
 * the editor, and whether focus is being moved by the editor's own keys ([isActive]) or restored after a change of
 * the editor's content ([isLocked]); while either holds, a playlist card does not take the focus back.
 */
class VisibilityState {
    @JvmField var action: (() -> Any?)? = null
    @JvmField var isActive: Boolean = false
    @JvmField var isLocked: Boolean = false
}
