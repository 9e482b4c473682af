/*
 * Holds independent helpers whose only mutable state is cachedVisibilityOffIcon, filled on the
 * first read of VisibilityOff. The Parcel extensions read length-prefixed fields: readSize takes a
 * field's size from its header int or the int after it, the nullable readers then move the
 * position to the field's start plus that size, and readObjectHeader returns the end offset that
 * checkFullyRead later compares against. containsPoint hit tests outlines through
 * isPointInEllipseCorner and hitTestPath, solveLeastSquares fits a polynomial with dotProduct, and
 * the array helpers build new arrays without changing their input.
 */
package unnamed

import android.graphics.Path
import android.graphics.RectF
import android.graphics.Shader
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Parcel
import android.os.Parcelable
import android.text.Spanned
import android.text.format.DateUtils
import android.util.Log
import android.view.ViewStructure
import android.view.autofill.AutofillId
import android.view.autofill.AutofillValue
import androidx.media3.exoplayer.ExoPlayer
import com.norteren.doevstream.R
import com.norteren.doevstream.core.network.model.MetaPreview
import com.norteren.doevstream.core.ui.model.ContentItem
import com.norteren.doevstream.core.ui.model.PosterShape
import java.net.Proxy
import java.net.SocketAddress
import java.text.BreakIterator
import java.util.logging.Level
import java.util.logging.Logger
import okhttp3.Response

@Suppress("UNCHECKED_CAST")
object LibraryCopyUtils {

    /**
     * Holds the VisibilityOff icon after its first build; null until then.
     */
    @JvmField
    var cachedVisibilityOffIcon: ImageVector? = null

    /**
     * Wraps each annotation, in order, into a list presized to the array length; an empty array
     * gives an empty list.
     */
    fun wrapAnnotations(annotations: Array<out Annotation>): ArrayList<AnnotationWrapper> {
        val list = ArrayList<AnnotationWrapper>(annotations.size)
        for (annotation in annotations) {
            list.add(AnnotationWrapper(annotation))
        }
        return list
    }

    /**
     * Returns the holder only when it is configured and reports load state 1, the state
     * getFollowingCursor also demands; otherwise null, which sends both cursor helpers to
     * BreakIterator.
     */
    fun getReadyInstance(): EmojiCompatHolder? {
        if (EmojiCompatHolder.isConfigured()) {
            val ec = EmojiCompatHolder.get()
            if (ec.loadState() == 1) {
                return ec
            }
        }
        return null
    }

    val DECAL_MODE: Shader.TileMode
        get() = Shader.TileMode.DECAL

    /**
     * Keeps bits 0 to 2: 13, binary 1101, gives 5.
     */
    fun getLowThreeBits(i: Int): Int {
        return i and 7
    }

    /**
     * HTTP and SOCKS proxies map to their ProxyType; a direct proxy becomes UNKNOWN.
     */
    fun Proxy.toProxyType(): ProxyType = when (type()) {
        Proxy.Type.HTTP -> ProxyType.HTTP
        Proxy.Type.SOCKS -> ProxyType.SOCKS
        else -> ProxyType.UNKNOWN
    }

    /**
     * Built on the first read and kept in cachedVisibilityOffIcon, so every later read returns the
     * same instance; the four closed subpaths are added as one path painted with a solid black
     * brush.
     */
    val VisibilityOff: ImageVector
        get() {
            cachedVisibilityOffIcon?.let { return it }

            val nb = ImageVectorBuilder("Filled.VisibilityOff", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
            val defaultFillType = VectorDefaults.defaultFillType
            val qe = SolidColor(Color2.black)
            val b = PathBuilder(1.toByte())
            b.moveTo(12.0f, 7.0f)
            b.relativeCurveTo(2.76f, 0.0f, 5.0f, 2.24f, 5.0f, 5.0f)
            b.relativeCurveTo(0.0f, 0.65f, -0.13f, 1.26f, -0.36f, 1.83f)
            b.relativeLineTo(2.92f, 2.92f)
            b.relativeCurveTo(1.51f, -1.26f, 2.7f, -2.89f, 3.43f, -4.75f)
            b.relativeCurveTo(-1.73f, -4.39f, -6.0f, -7.5f, -11.0f, -7.5f)
            b.relativeCurveTo(-1.4f, 0.0f, -2.74f, 0.25f, -3.98f, 0.7f)
            b.relativeLineTo(2.16f, 2.16f)
            b.curveTo(10.74f, 7.13f, 11.35f, 7.0f, 12.0f, 7.0f)
            b.close()
            // This closed loop includes the thin diagonal band running between (2, 4.27) and (21,
            // 20.73).
            b.moveTo(2.0f, 4.27f)
            b.relativeLineTo(2.28f, 2.28f)
            b.relativeLineTo(0.46f, 0.46f)
            b.curveTo(3.08f, 8.3f, 1.78f, 10.02f, 1.0f, 12.0f)
            b.relativeCurveTo(1.73f, 4.39f, 6.0f, 7.5f, 11.0f, 7.5f)
            b.relativeCurveTo(1.55f, 0.0f, 3.03f, -0.3f, 4.38f, -0.84f)
            b.relativeLineTo(0.42f, 0.42f)
            b.lineTo(19.73f, 22.0f)
            b.lineTo(21.0f, 20.73f)
            b.lineTo(3.27f, 3.0f)
            b.lineTo(2.0f, 4.27f)
            b.close()
            b.moveTo(7.53f, 9.8f)
            b.relativeLineTo(1.55f, 1.55f)
            b.relativeCurveTo(-0.05f, 0.21f, -0.08f, 0.43f, -0.08f, 0.65f)
            b.relativeCurveTo(0.0f, 1.66f, 1.34f, 3.0f, 3.0f, 3.0f)
            b.relativeCurveTo(0.22f, 0.0f, 0.44f, -0.03f, 0.65f, -0.08f)
            b.relativeLineTo(1.55f, 1.55f)
            b.relativeCurveTo(-0.67f, 0.33f, -1.41f, 0.53f, -2.2f, 0.53f)
            b.relativeCurveTo(-2.76f, 0.0f, -5.0f, -2.24f, -5.0f, -5.0f)
            b.relativeCurveTo(0.0f, -0.79f, 0.2f, -1.53f, 0.53f, -2.2f)
            b.close()
            b.moveTo(11.84f, 9.02f)
            b.relativeLineTo(3.15f, 3.15f)
            b.relativeLineTo(0.02f, -0.16f)
            b.relativeCurveTo(0.0f, -1.66f, -1.34f, -3.0f, -3.0f, -3.0f)
            b.relativeLineTo(-0.17f, 0.01f)
            b.close()
            ImageVectorBuilder.addPath(nb, b.nodes, 0, qe)
            val eb = nb.build()
            cachedVisibilityOffIcon = eb
            return eb
        }

    /**
     * Takes the 5 bits starting at bit i1: extractBits(96, 5) is 3, since 96 shr 5 is 3.
     */
    fun extractBits(i: Int, i1: Int): Int {
        return (i shr i1) and 31
    }

    /**
     * Tests the point in the outline's own coordinates: a rectangle is half-open, with left and
     * top edges inside and right and bottom outside; a rounded rectangle tries a corner test
     * first; a path goes straight to hitTestPath. Any other outline type reaches Assertions.fail.
     */
    fun containsPoint(bn: ShapeOutline, f: Float, f1: Float): Boolean {
        when (bn) {
            is RectangleOutline -> {
                val r = bn.rect
                return r.left <= f && f < r.right && r.top <= f1 && f1 < r.bottom
            }

            is RoundedOutline -> {
                val r = bn.roundRect

                val left = r.left
                val top = r.top
                val right = r.right
                val bottom = r.bottom

                // Points outside the bounding box are rejected before any radius is unpacked.
                if (f < left || f >= right || f1 < top || f1 >= bottom) {
                    return false
                }

                val topLeft = r.topLeftRadius
                val topRight = r.topRightRadius
                val bottomRight = r.bottomRightRadius
                val bottomLeft = r.bottomLeftRadius

                val width = right - left
                val height = bottom - top

                // Each corner radius is a packed long: the x radius is the float in the high 32
                // bits, the y radius the float in the low 32 bits.
                val tlSx = java.lang.Float.intBitsToFloat((topLeft shr 32).toInt())
                val trSx = java.lang.Float.intBitsToFloat((topRight shr 32).toInt())
                val brSx = java.lang.Float.intBitsToFloat((bottomRight shr 32).toInt())
                val blSx = java.lang.Float.intBitsToFloat((bottomLeft shr 32).toInt())

                val tlSy = java.lang.Float.intBitsToFloat(topLeft.toInt())
                val trSy = java.lang.Float.intBitsToFloat(topRight.toInt())
                val brSy = java.lang.Float.intBitsToFloat(bottomRight.toInt())
                val blSy = java.lang.Float.intBitsToFloat(bottomLeft.toInt())

                // Corner ellipses fit only if the radii along each edge do not overlap
                if (tlSx + trSx <= width && blSx + brSx <= width &&
                    tlSy + blSy <= height && trSy + brSy <= height
                ) {
                    // Ellipse centres of the four corners, each inset from its corner by that
                    // corner's own x and y radii.
                    val topLeftX = left + tlSx
                    val topLeftY = top + tlSy
                    val topRightX = right - trSx
                    val topRightY = top + trSy
                    val bottomRightX = right - brSx
                    val bottomRightY = bottom - brSy
                    val bottomLeftY = bottom - blSy
                    val bottomLeftX = left + blSx

                    // A point beyond a corner's ellipse centre on both axes is decided by that
                    // corner's ellipse; every other point in the box is inside. Corners are tried
                    // top-left, bottom-left, top-right, bottom-right, and only the first match
                    // counts.
                    if (f < topLeftX && f1 < topLeftY) {
                        return isPointInEllipseCorner(f, f1, topLeftX, topLeftY, topLeft)
                    } else if (f < bottomLeftX && f1 > bottomLeftY) {
                        return isPointInEllipseCorner(f, f1, bottomLeftX, bottomLeftY, bottomLeft)
                    } else if (f > topRightX && f1 < topRightY) {
                        return isPointInEllipseCorner(f, f1, topRightX, topRightY, topRight)
                    } else if (f > bottomRightX && f1 > bottomRightY) {
                        return isPointInEllipseCorner(f, f1, bottomRightX, bottomRightY, bottomRight)
                    }

                    return true
                }

                // Otherwise the rounded rectangle is added to a fresh path and the general path
                // test decides.
                val composePath = GraphicsPaths.create()
                GraphicsPath.addRoundRect(composePath, r)

                return hitTestPath(f, f1, composePath)
            }

            is PathOutline -> {
                val composePath = bn.path
                return hitTestPath(f, f1, composePath)
            }
        }

        Assertions.fail()
        return false
    }

    /**
     * Builds a square 0.01 wide centred on the point, combines it with the path through op mode 1
     * into a third path, and counts a non-empty result as a hit; both helper paths are reset
     * before returning.
     */
    fun hitTestPath(f: Float, f1: Float, path: GraphicsPath): Boolean {
        val left = f - 0.005f
        val top = f1 - 0.005f
        val right = f + 0.005f
        val bottom = f1 + 0.005f
        val rect = GraphicsPaths.create()
        // A NaN coordinate is reported through GraphicsPaths.fail before the square is added.
        if (left.isNaN() || top.isNaN() || right.isNaN() || bottom.isNaN()) {
            GraphicsPaths.fail("Invalid rectangle, make sure no value is NaN")
        }
        // The RectF is created on first use, kept on the helper path, then set to the square's
        // edges.
        var bounds = rect.rect
        if (bounds == null) {
            bounds = RectF()
            rect.rect = bounds
        }
        bounds.set(left, top, right, bottom)
        rect.path.addRect(rect.rect!!, Path.Direction.CCW)

        val point = GraphicsPaths.create()
        point.op(path, rect, 1)

        val isEmpty = point.path.isEmpty
        point.reset()

        rect.reset()
        return !isEmpty
    }

    /**
     * Ellipse test around the centre (f2, f3) with radii unpacked from l as in containsPoint:
     * centre (10, 10), radii 10 and 10, point (3, 3) gives 0.49 + 0.49 = 0.98, inside; point (2,
     * 2) gives 1.28, outside.
     */
    fun isPointInEllipseCorner(f: Float, f1: Float, f2: Float, f3: Float, l: Long): Boolean {
        val dx = f - f2
        val dy = f1 - f3
        val xRadius = java.lang.Float.intBitsToFloat((l shr 32).toInt())
        val yRadius = java.lang.Float.intBitsToFloat(l.toInt())

        return dy * dy / (yRadius * yRadius) + dx * dx / (xRadius * xRadius) <= 1.0f
    }

    /**
     * Fits values against points with a polynomial of degree min(2, pointCount - 1) and writes its
     * coefficients, lowest power first, into outCoeffs, which needs degree + 1 slots; points and
     * values need at least pointCount entries. Zero points are reported through
     * Preconditions3.fail.
     */
    fun solveLeastSquares(points: FloatArray, values: FloatArray, pointCount: Int, outCoeffs: FloatArray): Unit {
        if (pointCount == 0) {
            Preconditions3.fail("At least one point must be provided")
        }
        // One point gives degree 0, two give a line, three or more a quadratic: with 5 points
        // terms is 3.
        val degree = if (pointCount - 1 >= 2) 2 else pointCount - 1
        val terms = degree + 1
        
        // design[col][row] holds points[row] to the power col, built by repeated multiplication
        // from the row of ones.
        val design = Array(terms) { FloatArray(pointCount) }
        for (row in 0 until pointCount) {
            design[0][row] = 1.0f
            for (col in 1 until terms) {
                design[col][row] = design[col - 1][row] * points[row]
            }
        }
        
        val v = Array(terms) { FloatArray(pointCount) }
        val w = Array(terms) { FloatArray(terms) }
        
        // Gram-Schmidt: each column is copied, has its projections on the earlier orthonormal
        // columns removed and is normalised into v, while w collects the upper-triangular factor,
        // zero below the diagonal.
        for (col in 0 until terms) {
            val vCol = v[col]
            val target = design[col]
            target.copyInto(vCol, 0, 0, pointCount)
            
            for (prev in 0 until col) {
                val vPrev = v[prev]
                val dot = dotProduct(vCol, vPrev)
                for (row in 0 until pointCount) {
                    vCol[row] -= vPrev[row] * dot
                }
            }
            
            var norm = Math.sqrt(dotProduct(vCol, vCol).toDouble()).toFloat()
            // Clamping the norm to 1e-6 keeps a column that depends on earlier ones, as when every
            // x value is equal, from dividing by zero.
            if (norm < 1.0E-6f) norm = 1.0E-6f
            
            val invNorm = 1.0f / norm
            for (row in 0 until pointCount) {
                vCol[row] *= invNorm
            }
            
            val wRow = w[col]
            for (row in 0 until terms) {
                wRow[row] = if (row < col) 0.0f else dotProduct(vCol, design[row])
            }
        }
        
        // Back substitution runs from the highest coefficient down, since each coefficient needs
        // those above it. With a single point (x, y), v[0] is [1], w[0][0] is 1 and outCoeffs[0]
        // becomes y.
        for (col in degree downTo 0) {
            var dot = dotProduct(v[col], values)
            val wRow = w[col]
            for (row in degree downTo col + 1) {
                dot -= wRow[row] * outCoeffs[row]
            }
            outCoeffs[col] = dot / wRow[col]
        }
    }

    /**
     * Fills an autofill ViewStructure for one node: its own semantics give the autofill type,
     * value, hints, flags and checked state, the merged semantics give text and the disabled
     * state, and boundsIndex gives the dimensions.
     */
    fun populateAutofillStructure(
        structure: ViewStructure,
        node: UiNode,
        id: AutofillId,
        s: String,
        boundsIndex: BoundsIndex
    ) {
        var dataType: DataTypeInfo? = null
        var editableText: StyledText? = null
        var role: RoleInfo? = null
        var fillableData: FillableData? = null
        var contentType: ContentTypeHints? = null
        var selected: Boolean? = null
        var toggleState: ToggleState? = null
        var maxTextLength: Int? = null
        var isEditable = false
        var isPassword = false
        var isSensitiveData = true
        var platformValue: Any? = null

        // With a null config every collected value keeps its default, and the merge step below
        // also yields null.
        val config = node.semanticsConfig()
        if (config != null) {
            config.props.forEach { key, value ->
                if (key == SemanticsProps.contentDataType) {
                    dataType = value as DataTypeInfo
                } else if (key == SemanticsProps.contentDescription) {
                    val description = (value as List<String>).firstOrNull()
                    if (description != null) {
                        structure.setContentDescription(description)
                    }
                } else if (key == SemanticsProps.contentType) {
                    contentType = value as ContentTypeHints
                } else if (key == SemanticsProps.fillableData) {
                    fillableData = value as FillableData
                } else if (key == SemanticsProps.editableText) {
                    editableText = value as StyledText
                } else if (key == SemanticsProps.focused) {
                    structure.setFocused(value as Boolean)
                } else if (key == SemanticsProps.maxTextLength) {
                    maxTextLength = value as Int
                } else if (key == SemanticsProps.password) {
                    // The presence of the password key alone marks the node as a password; its
                    // value is not read.
                    isPassword = true
                } else if (key == SemanticsProps.isSensitiveData) {
                    isSensitiveData = value as Boolean
                } else if (key == SemanticsProps.role) {
                    role = value as RoleInfo
                } else if (key == SemanticsProps.selected) {
                    selected = value as Boolean
                } else if (key == SemanticsProps.toggleableState) {
                    toggleState = value as ToggleState
                } else if (key == SemanticsActions.onClick) {
                    structure.setClickable(true)
                } else if (key == SemanticsActions.onLongClick) {
                    structure.setLongClickable(true)
                } else if (key == SemanticsActions.requestFocus) {
                    structure.setFocusable(true)
                } else if (key == SemanticsActions.setText) {
                    isEditable = true
                }
                // Outside the else-if chain: on SDK 34 and later the value under the platform data
                // key is kept for the SDK 35 step at the end.
                if (Build.VERSION.SDK_INT >= 34 && key == UiExtras.platformDataKey) {
                    platformValue = value
                }
            }
        }

        // Merge descendant semantics when this node merges its children
        val mergedInfo = run {
            val flags = node.semanticsConfig()
            // Descendants are visited depth-first from a stack; a child that merges its own
            // descendants is skipped with its subtree, and a child that clears semantics is merged
            // but its children are not visited. The merge writes into a new config holding a copy
            // of the node's props.
            if (flags != null && flags.isMergingDescendants && !flags.isClearingSemantics) {
                val mergedFlags = SemanticsConfig()
                mergedFlags.isMergingDescendants = flags.isMergingDescendants
                mergedFlags.isClearingSemantics = flags.isClearingSemantics
                mergedFlags.props.putAll(flags.props)

                val queue = ObjectVector((node.children() as NodeList).items.size)
                queue.addAll(node.children())

                while (queue.isNotEmpty()) {
                    val current = queue.removeAt(queue.size - 1) as UiNode
                    val currentFlags = current.semanticsConfig()
                    if (currentFlags != null && !currentFlags.isMergingDescendants) {
                        mergedFlags.mergeChild(currentFlags)
                        if (!currentFlags.isClearingSemantics) {
                            queue.addAll(current.children())
                        }
                    }
                }
                mergedFlags
            } else {
                flags
            }
        }

        var textList: List<StyledText>? = null
        if (mergedInfo != null) {
            mergedInfo.props.forEach { key, value ->
                if (key == SemanticsProps.disabled) {
                    structure.setEnabled(false)
                } else if (key == SemanticsProps.text) {
                    textList = value as List<StyledText>
                }
            }
        }

        var resolvedNodeId: Int? = node.semanticsId
        // A node without an owner reports id -1 to both setAutofillId and setId.
        if (node.owner() == null) {
            resolvedNodeId = null
        }
        val intId = resolvedNodeId ?: -1

        structure.setAutofillId(id, intId)
        structure.setId(intId, s, null, null)

        // The content data type wins; without it an editable node gets type 1 and a node with a
        // toggle state type 2; otherwise no type is set.
        val autofillType: Int? = dataType?.dataType
            ?: if (isEditable) 1 else if (toggleState != null) 2 else null

        if (autofillType != null) {
            structure.setAutofillType(autofillType)
        }
        editableText?.let {
            structure.setAutofillValue(AutofillValue.forText(TextSupport.toCharSequence(it.text)))
        }
        // When both are present, the fillable data's value replaces the editable text's, because
        // it is set second.
        fillableData?.let {
            structure.setAutofillValue(it.autofillValue)
        }
        val hintsType = contentType
        if (hintsType != null) {
            val hintArray = AutofillHints.hintsOf(hintsType)
            if (hintArray != null) {
                structure.setAutofillHints(hintArray)
            }
        }

        // Dimensions are set only for a node found in boundsIndex whose slot is not -4: two longs
        // from idx, each packing x in the high 32 bits and y in the low 32. Top-left (10, 20) and
        // bottom-right (110, 70) give left 10, top 20, width 100, height 50, with scroll 0.
        val semanticsNode = boundsIndex.nodes.get(node.semanticsId) as UiNode?
        if (semanticsNode != null && semanticsNode.slot != -4) {
            val idx = boundsIndex.indexOf(semanticsNode)
            val boundsArray = boundsIndex.bounds.values as LongArray
            val topLeft = boundsArray[idx]
            val bottomRight = boundsArray[idx + 1]

            val left = (topLeft shr 32).toInt()
            val top = topLeft.toInt()

            structure.setDimens(left, top, 0, 0, (bottomRight shr 32).toInt() - left, bottomRight.toInt() - top)
        }

        val isSelected = selected
        if (isSelected != null) {
            structure.setSelected(isSelected)
        }

        val state = toggleState
        val roleInfo = role
        // A toggle state makes the node checkable and checked only when On; without one, a
        // selected value makes the node checkable unless its role value is 4.
        if (state != null) {
            structure.setCheckable(true)
            structure.setChecked(state == ToggleState.On)
        } else if (isSelected != null && (roleInfo == null || roleInfo.value != 4)) {
            structure.setCheckable(true)
            structure.setChecked(isSelected)
        }

        // Sensitive when the password key was present or the content type's hints include the
        // first password hint; setDataIsSensitive also gets true whenever isSensitiveData kept its
        // default of true.
        val passwordHint = AutofillHints.hintsOf(ContentTypes.password).firstOrNull()
        val hasPasswordHint = hintsType != null &&
            AutofillHints.hintsOf(hintsType)?.contains(passwordHint) == true

        val isSensitive = isPassword || hasPasswordHint
        structure.setDataIsSensitive(isSensitive || isSensitiveData)

        structure.setVisibility(
            if (!node.nodes.outer.isTransparent()) 0 else 4
        )

        val lines = textList
        if (lines != null) {
            // Each text line is followed by a newline, so lines "a" and "b" become "a\nb\n".
            var joined = ""
            for (index in 0 until lines.size) {
                joined = joined + lines[index].text + "\n"
            }
            structure.setText(joined)
            structure.setClassName("android.widget.TextView")
        }

        // Class names are set in the order TextView, the role's class for a node with no children,
        // then EditText for an editable node, and the last one set stands.
        if ((node.children() as NodeList).isEmpty() && roleInfo != null) {
            val className = MiscSupport.roleClassName(roleInfo.value)
            if (className != null) {
                structure.setClassName(className)
            }
        }

        if (isEditable) {
            structure.setClassName("android.widget.EditText")
            val maxLength = maxTextLength
            if (Build.VERSION.SDK_INT >= 28 && maxLength != null) {
                structure.setMaxTextLength(maxLength)
            }
            // Input type 129 is set only for an editable node that counts as sensitive;
            // isSensitiveData on its own does not set it.
            if (isSensitive) {
                structure.setInputType(129)
            }
        }

        if (Build.VERSION.SDK_INT >= 35 && platformValue != null) {
            AutofillApi35.apply()
        }
    }

    /**
     * Each fixed-size reader first checks the header's size, 4 for booleans and ints, 8 for longs;
     * any nonzero int reads as true.
     */
    fun Parcel.readBooleanField(i: Int): Boolean {
        this.enforceSize(i, 4)
        return this.readInt() != 0
    }

    fun Parcel.readIntField(i: Int): Int {
        this.enforceSize(i, 4)
        return this.readInt()
    }

    fun Parcel.readLongField(i: Int): Long {
        this.enforceSize(i, 8)
        return this.readLong()
    }

    /**
     * Size of the field with header i: when the upper 16 bits are not all set they are the size,
     * so 0x00080005 gives 8; when they are all set, the size is the next int in the parcel.
     */
    fun Parcel.readSize(i: Int): Int {
        val size = (4294901760L.toInt())
        return if ((i and size) != size) {
            i.shr(16).toChar().code
        } else {
            this.readInt()
        }
    }

    fun Proxy.toSocketAddress(): SocketAddress {
        return this.address()
    }

    /**
     * Moves past a field by its size without reading it; the header int must already have been
     * read.
     */
    fun Parcel.skipUnknownField(i: Int): Unit {
        val readSize = this.readSize(i)
        this.setDataPosition(this.dataPosition() + readSize)
    }

    /**
     * -1 becomes 255 and 127 stays 127.
     */
    fun Byte.toUnsignedInt(): Int {
        return toInt() and 0xFF
    }

    /**
     * Reads the header int, whose low 16 bits must equal the fixed header id, and its size, and
     * returns the end offset of the object for checkFullyRead.
     */
    fun Parcel.readObjectHeader(): Int {
        val i = this.readInt()
        val readSize = this.readSize(i)
        val dataPosition = this.dataPosition()

        if (i.toChar() != '\u4f45') {
            throw MalformedMessageException(
                "Expected object header. Got 0x" + Integer.toHexString(i),
                this
            )
        }

        // An int overflow in the sum shows as an end before the start; an end past dataSize also
        // throws.
        val endPos = readSize + dataPosition
        if (endPos < dataPosition || endPos > this.dataSize()) {
            throw MalformedMessageException(
                "Size read is invalid start=$dataPosition end=$endPos",
                this
            )
        }

        return endPos
    }

    /**
     * Turns every argument into a string in place, then formats them into the fixed template
     * "expected a non-null reference". That template has no %s, so the loop stops at once and all
     * arguments go into a bracketed list: lenientFormat(1, null) gives "expected a non-null
     * reference [1, null]".
     */
    fun lenientFormat(vararg os: Any?): String {
        val length = os.size
        for (i in 0 until length) {
            val o = os[i]
            val fallback = if (o == null) {
                "null"
            } else {
                // A toString that throws is replaced by "<ClassName@hash threw ExceptionClass>"
                // and logged as a warning, so one bad argument does not stop the message.
                try {
                    o.toString()
                } catch (e: Exception) {
                    val objectToString = o.javaClass.name + '@' + Integer.toHexString(System.identityHashCode(o))
                    Logger.getLogger("com.google.common.base.Strings").logp(
                        Level.WARNING,
                        "com.google.common.base.Strings",
                        "lenientToString",
                        "Exception during lenientFormat for $objectToString",
                        e
                    )
                    "<$objectToString threw ${e.javaClass.name}>"
                }
            }
            (os as Array<Any?>)[i] = fallback
        }

        // Presized for the 29-character template plus 16 characters per argument.
        val builder = StringBuilder(length * 16 + 29)
        var templatePos = 0
        var argPos = 0
        while (argPos < os.size) {
            val placeholderPos = "expected a non-null reference".indexOf("%s", templatePos)
            if (placeholderPos == -1) break
            builder.append("expected a non-null reference", templatePos, placeholderPos)
            builder.append(os[argPos])
            argPos++
            templatePos = placeholderPos + 2
        }
        builder.append("expected a non-null reference", templatePos, "expected a non-null reference".length)

        if (argPos < os.size) {
            builder.append(" [")
            builder.append(os[argPos])
            for (j in argPos + 1 until os.size) {
                builder.append(", ")
                builder.append(os[j])
            }
            builder.append(']')
        }

        return builder.toString()
    }

    /**
     * Throws when i differs from the expected i1, showing i in decimal and hex.
     */
    fun Parcel.checkSize(i: Int, i1: Int): Unit {
        if (i != i1) {
            throw MalformedMessageException(
                "Expected size $i1 got $i (0x${Integer.toHexString(i)})",
                this
            )
        }
    }

    /**
     * Two passes: sum the sizes, then copy each array in turn at a running offset; no arguments
     * give an empty array, and [1, 2] with [3] gives [1, 2, 3].
     */
    fun concatBytes(vararg bs: ByteArray): ByteArray {
        var totalSize = 0
        var index = 0
        val count = bs.size

        while (index < count) {
            totalSize += bs[index].size
            index++
        }

        val mergedArray = ByteArray(totalSize)
        var offset = 0
        index = 0

        while (index < count) {
            val currentArray = bs[index]
            val currentSize = currentArray.size
            System.arraycopy(currentArray, 0, mergedArray, offset, currentSize)
            offset += currentSize
            index++
        }

        return mergedArray
    }

    /**
     * Reads the size from header i, which may consume the next int, and throws unless it equals
     * expected.
     */
    fun Parcel.enforceSize(i: Int, expected: Int) {
        val actual = this.readSize(i)
        if (actual != expected) {
            throw MalformedMessageException(
                "Expected size $expected got $actual (0x${Integer.toHexString(actual)})",
                this
            )
        }
    }

    /**
     * A zero size gives null without reading; otherwise the position is set to the field's start
     * plus its size after reading, so the next field starts at its own offset even if the creator
     * read less.
     */
    fun <T> Parcel.readTypedArray(i: Int, creator: Parcelable.Creator<T>): Array<T>? {
        val readSize = this.readSize(i)
        val dataPosition = this.dataPosition()
        if (readSize == 0) {
            return null
        }
        val array = this.createTypedArray(creator)
        this.setDataPosition(dataPosition + readSize)
        return array
    }

    /**
     * Returns a copy two longer with any and any2 at i and i + 1: [a, b] with i = 1 gives [a, any,
     * any2, b].
     */
    fun insertPair(os: Array<Any?>, i: Int, any: Any?, any2: Any?): Array<Any?> {
        val copy = arrayOfNulls<Any?>(os.size + 2)
        os.copyInto(copy, endIndex = i)
        os.copyInto(copy, i + 2, i, os.size)
        copy[i] = any
        copy[i + 1] = any2
        return copy
    }

    /**
     * Drops the pair at i and i + 1: [a, b, c, d] with i = 0 gives [c, d].
     */
    fun removePair(os: Array<Any?>, i: Int): Array<Any?> {
        val copy = arrayOfNulls<Any?>(os.size - 2)
        os.copyInto(copy, endIndex = i)
        os.copyInto(copy, i, i + 2, os.size)
        return copy
    }

    /**
     * Drops the single slot at i, shortening by one.
     */
    fun removeOne(os: Array<Any?>, i: Int): Array<Any?> {
        val copy = arrayOfNulls<Any?>(os.size - 1)
        os.copyInto(copy, endIndex = i)
        os.copyInto(copy, i, i + 1, os.size)
        return copy
    }

    /**
     * Drops the pair at i and i + 1 and puts node at the slot just before the old index i2,
     * shortening by one: [k, v, a, b, n] with i = 0 and i2 = 4 gives [a, b, node, n].
     */
    fun replaceWithPair(os: Array<Any?>, i: Int, i2: Int, node: TrieNode): Array<Any?> {
        val copy = arrayOfNulls<Any?>(os.size - 1)
        os.copyInto(copy, endIndex = i)
        os.copyInto(copy, i, i + 2, i2)
        copy[i2 - 2] = node
        os.copyInto(copy, i2 - 1, i2, os.size)
        return copy
    }

    /**
     * Drops the single slot at i and inserts any and any2 at i1, which must not lie after i,
     * growing by one: [a, b, c, N, d] with i = 3 and i1 = 0 gives [any, any2, a, b, c, d].
     */
    fun insertPairAt(i: Int, i1: Int, any: Any?, any2: Any?, os: Array<Any?>): Array<Any?> {
        val copy = os.copyOf(os.size + 1)
        copy.copyInto(copy, i + 2, i + 1, os.size)
        copy.copyInto(copy, i1 + 2, i1, i)
        copy[i1] = any
        copy[i1 + 1] = any2
        return copy
    }

    /**
     * A down event clears both axis trackers; any event that is not an up adds its historical
     * positions and then its current one; an up over 40 ms after the recorded time clears them
     * again, and the event time is always recorded last.
     */
    fun trackVelocity(os: VelocityNode, r: PointerChange): Unit {
        val tracker = os.tracker as PointerVelocityTracker
        val secondaryAxis = tracker.secondaryAxis as AxisVelocityTracker
        val primaryAxis = tracker.primaryAxis as AxisVelocityTracker
        val isDown = PointerChanges.isDown(r)
        val uptimeMillis = r.uptimeMillis
        if (isDown) {
            primaryAxis.reset()
            secondaryAxis.reset()
            tracker.lastMoveTime = 0L
        }
        if (!PointerChanges.isUp(r)) {
            val historical = r.historical()
            for (index in 0 until historical.size) {
                val x = historical[index] as HistoricalChange
                tracker.addPosition(x.uptimeMillis, OffsetMath.plus(x.position, 0L))
            }
            tracker.addPosition(uptimeMillis, OffsetMath.plus(r.position, 0L))
        }
        // Reset if the pointer went up long after the last movement
        if (PointerChanges.isUp(r) && uptimeMillis - tracker.lastMoveTime > 40L) {
            primaryAxis.reset()
            secondaryAxis.reset()
            tracker.lastMoveTime = 0L
        }
        tracker.lastMoveTime = uptimeMillis
    }

    /**
     * Accepts only 0 to 255: shr 8 leaves 0 for those, 1 for 256 and -1 for any negative value.
     */
    fun Long.toByteChecked(): Byte {
        MiscSupport.checkArgument(this, "out of range: %s", this shr 8 == 0L)
        return this.toByte()
    }

    /**
     * Runtime exceptions from closing pass through; checked exceptions are dropped.
     */
    fun Response.closeQuietly(): Unit {
        try {
            SharedUtils.closeQuietly(this)
        } catch (e: RuntimeException) {
            throw e
        } catch (ignored: Exception) {
        }
    }

    /**
     * Collects the entries and filters of the node's text menu tree through traverseWithKey, then
     * keeps entries in order; last tracks the last kept entry, and filters apply only to items,
     * never to separators, so [sep, A, sep, sep, B, sep] becomes [A, sep, B]. The list view is
     * created once and kept on the vector.
     */
    fun collectTextMenuData(node: MenuNode): TextMenuData {
        val builder = MenuDataBuilder()
        val addFilter = builder::addFilter
        val scope = MenuScope(builder, 6.toByte())
        val combinedScope = MenuScope(scope, addFilter)
        NodeSupport.traverseWithKey(node, TextMenuKey.instance, combinedScope)
        val result = ObjectVector()
        val items = builder.items
        val content = items.content
        val count = items.size
        var atStart = true
        var last: MenuItem? = null
        val separator = MenuSeparator.instance
        // Drop leading, repeated and filtered-out entries
        for (index in 0 until count) {
            val item = content[index] as MenuItem
            if (!atStart || item !== separator) {
                if (item !== separator || last !== separator) {
                    var accepted = true
                    if (item !== separator) {
                        val filters = builder.filters
                        val filterContent = filters.content
                        for (f in 0 until filters.size) {
                            if (!((filterContent[f] as (Any?) -> Boolean).invoke(item))) {
                                accepted = false
                                break
                            }
                        }
                    }
                    if (accepted) {
                        result.add(item)
                        last = item
                    }
                }
                atStart = false
            }
        }
        // Drop a trailing separator
        if ((if (!result.isEmpty()) result.content[result.size - 1] else null) === separator) {
            result.removeAt(result.size - 1)
        }
        var listView = result.listView
        if (listView == null) {
            listView = VectorListView(result)
            result.listView = listView
        }
        return TextMenuData(listView)
    }

    /**
     * After toCompactList, zero member scopes give EmptyScope.instance and one is returned
     * unwrapped; two or more are chained under the name s and wrapped in IntersectionScope.
     */
    fun createIntersectionScope(collection: Collection<ScopedType>, s: String): NameScope {
        val list = collection.map { it.memberScope() }
        val scopes = ShapeOutline.toCompactList(list)
        val scope: NameScope = when (scopes.count) {
            0 -> EmptyScope.instance
            1 -> scopes[0]
            else -> ChainedScope(s, scopes.toTypedArray())
        }
        if (scopes.count <= 1) {
            return scope
        }
        return IntersectionScope(scope)
    }
    
    /**
     * Same rule as readTypedArray: null for a zero size, else the position jumps to the field's
     * end after reading.
     */
    fun Parcel.readBundle(i: Int): Bundle? {
        val readSize = this.readSize(i)
        val dataPosition = this.dataPosition()
        if (readSize == 0) {
            return null
        }
        val readBundle = this.readBundle()
        this.setDataPosition(dataPosition + readSize)
        return readBundle
    }

    fun Parcel.readByteArray(i: Int): ByteArray? {
        val readSize = this.readSize(i)
        val dataPosition = this.dataPosition()
        if (readSize == 0) {
            return null
        }
        val byteArray = this.createByteArray()
        this.setDataPosition(dataPosition + readSize)
        return byteArray
    }

    fun Handler.createHandlerScheduler(): HandlerWrapper {
        return HandlerWrapper(this, 1.toByte())
    }
    
    fun Parcel.readParcelable(
        i: Int,
        creator: Parcelable.Creator<*>,
    ): Parcelable? {
        val readSize = this.readSize(i)
        val dataPosition = this.dataPosition()
        if (readSize == 0) {
            return null
        }
        val parcelable = creator.createFromParcel(this) as Parcelable
        this.setDataPosition(dataPosition + readSize)
        return parcelable
    }
    
    fun Parcel.readString(i: Int): String? {
        val readSize = this.readSize(i)
        val dataPosition = this.dataPosition()
        if (readSize == 0) {
            return null
        }
        val readString = this.readString()
        this.setDataPosition(dataPosition + readSize)
        return readString
    }
    
    fun <T> Parcel.readTypedList(i: Int, creator: Parcelable.Creator<T>): ArrayList<T>? {
        val readSize = this.readSize(i)
        val dataPosition = this.dataPosition()
        if (readSize == 0) {
            return null
        }
        val typedArrayList = this.createTypedArrayList(creator)
        this.setDataPosition(dataPosition + readSize)
        return typedArrayList
    }
    
    /**
     * Sums products over the length of fs, so fs1 must be at least as long.
     */
    fun dotProduct(fs: FloatArray, fs1: FloatArray): Float {
        var f = 0.0f
        val length = fs.size
        for (i in 0 until length) {
            f += fs[i] * fs1[i]
        }
        return f
    }

    /**
     * Throws unless the position is exactly at the end offset i from readObjectHeader; stopping
     * short fails as well as reading past it.
     */
    fun Parcel.checkFullyRead(i: Int): Unit {
        if (this.dataPosition() != i) {
            throw MalformedMessageException(
                "Overread allowed size end=$i",
                this
            )
        }
    }
    
    /**
     * Quotes, backslash and the control characters with letter escapes get two-character escapes,
     * printable ASCII 32 to 126 is copied, and every other byte becomes a three-digit octal escape
     * of its unsigned value: 0 gives \000 and -1 gives \377.
     */
    fun ByteSequence.escapeBytes(): String {
        val sb = StringBuilder(this.size())
        for (i in 0 until this.size()) {
            val b = this.byteAt(i)
            when (b.toInt()) {
                34 -> sb.append("\\\"")
                39 -> sb.append("\\\'")
                92 -> sb.append("\\\\")
                7 -> sb.append("\\a")
                8 -> sb.append("\\b")
                9 -> sb.append("\\t")
                10 -> sb.append("\\n")
                11 -> sb.append("\\v")
                12 -> sb.append("\\f")
                13 -> sb.append("\\r")
                else -> {
                    if (b >= 32 && b <= 126) {
                        sb.append(b.toInt().toChar())
                    } else {
                        // Octal escape for non-printable bytes
                        sb.append('\\')
                        sb.append(((b.toInt() ushr 6 and 3) + 48).toChar())
                        sb.append(((b.toInt() ushr 3 and 7) + 48).toChar())
                        sb.append(((b.toInt() and 7) + 48).toChar())
                    }
                }
            }
        }
        return sb.toString()
    }
    
    /**
     * Returns the first annotation whose class's fully qualified name equals name, wrapped; null
     * when none match.
     */
    fun Array<out Annotation>.findAnnotation(name: QualifiedName): AnnotationWrapper? {
        var match: Annotation? = null
        val length = this.size
        var i = 0
        while (i < length) {
            val annotation = this[i]
            if (ReflectClasses.classIdOf(annotation.annotationClass.java).asFqName() == name) {
                match = annotation
                break
            }
            ++i
        }
        if (match == null) return null
        return AnnotationWrapper(match)
    }

    /**
     * Uses the emoji processor only when getReadyInstance returns one and i lies inside s: the end
     * of an emoji span covering i, or the processor's emoji end within 16 characters on either
     * side of i. A -1 result, an out-of-range i or no ready instance falls back to
     * BreakIterator.following on character boundaries.
     */
    fun getFollowingCursor(i: Int, s: String): Int {
        val ec = getReadyInstance()
        var follow: Int? = null
        if (ec != null) {
            NodeSupport.checkState("Not initialized yet", ec.loadState() == 1)
            NodeSupport.checkNotNull(s, "charSequence cannot be null")
            val processor = ec.helper.processor
            val spanEnd = run {
                if (i >= 0 && i < s.length) {
                    val spanned = (s as Any) as? Spanned
                    if (spanned != null) {
                        val spans = spanned.getSpans(i, i + 1, EmojiSpan::class.java)
                        if (spans.isNotEmpty()) {
                            return@run spanned.getSpanEnd(spans[0])
                        }
                    }
                    val begin = Math.max(0, i - 16)
                    val end = Math.min(s.length, i + 16)
                    (processor.process(s, begin, end, Integer.MAX_VALUE, true, EmojiEndCallback(i)) as EmojiEndCallback).end
                } else {
                    -1
                }
            }
            if (spanEnd != -1) {
                follow = spanEnd
            }
        }
        if (follow != null) {
            return follow
        }
        val breakIterator = BreakIterator.getCharacterInstance()
        breakIterator.setText(s)
        return breakIterator.following(i)
    }

    /**
     * Asks the emoji holder for the start of an emoji at i - 1, clamped to 0; a -1 answer or no
     * ready instance falls back to BreakIterator.preceding.
     */
    fun getPrecedingCursor(i: Int, s: String): Int {
        val ec = getReadyInstance()
        val preceding = if (ec != null) {
            val previous = ec.emojiStart(s, Math.max(0, i - 1))
            if (previous != -1) previous else null
        } else {
            null
        }
        if (preceding != null) {
            return preceding
        }
        val breakIterator = BreakIterator.getCharacterInstance()
        breakIterator.setText(s)
        return breakIterator.preceding(i)
    }
    
    /**
     * Capacity Integer.MAX_VALUE gets a channel with mode 6 and no overflow policy; any other
     * capacity gets mode 4 with the SUSPEND overflow policy.
     */
    fun ChannelSpec.createBufferedChannel(config: BufferConfig): EventChannel {
        val intValue = config.capacity
        return if (intValue == Integer.MAX_VALUE) {
            CommonRuntime.channel(Integer.MAX_VALUE, 6, null)
        } else {
            CommonRuntime.channel(intValue, 4, BufferOverflowMode.SUSPEND)
        }
    }
}
