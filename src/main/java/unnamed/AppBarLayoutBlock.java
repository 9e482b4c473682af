/*
 * Places the measured slots of a bar-like layout once measurement is done: invoke gets a
 * PlacementContext and places the background, navigation icon, a headline read from parentData,
 * title, content, subtitle, trailing slot, actions and overlay, in that order. All geometry comes
 * from the constructor's captured values plus the spec's padding and icon spacing, converted to
 * pixels through density. The overlay sits below a content band whose height is the width field
 * minus the overlay height. The headline's position is blended by verticalBias between a spot
 * inside the icons and one inside the bare padding.
 */
package unnamed;

public final class AppBarLayoutBlock implements Lambda1 {
    public final SlotLayoutSpec config;

    public final int width;

    public final int height;

    public final MeasuredSlot navigationIcon;

    public final MeasuredSlot actionsSlot;

    public final MeasuredSlot titleSlot;

    public final MeasuredSlot trailingSlot;

    public final MeasuredSlot contentSlot;

    /**
     * Its value is read at placement time as the headline slot; when it is null, no headline is
     * placed.
     */
    public final CoroutineScope parentData;

    public final MeasuredSlot subtitleSlot;

    public final MeasuredSlot backgroundSlot;

    public final MeasuredSlot overlaySlot;

    public final Disposable2 density;

    /**
     * Blend factor fed to both lerp helpers for the headline's y and x.
     */
    public final float verticalBias;

    public AppBarLayoutBlock(SlotLayoutSpec config, int width, int height, MeasuredSlot navigationIcon, MeasuredSlot actionsSlot, MeasuredSlot titleSlot, MeasuredSlot trailingSlot, MeasuredSlot contentSlot, CoroutineScope parentData, MeasuredSlot subtitleSlot, MeasuredSlot backgroundSlot, MeasuredSlot overlaySlot, Disposable2 density, float verticalBias) {
        this.config = config;
        this.width = width;
        this.height = height;
        this.navigationIcon = navigationIcon;
        this.actionsSlot = actionsSlot;
        this.titleSlot = titleSlot;
        this.trailingSlot = trailingSlot;
        this.contentSlot = contentSlot;
        this.parentData = parentData;
        this.subtitleSlot = subtitleSlot;
        this.backgroundSlot = backgroundSlot;
        this.overlaySlot = overlaySlot;
        this.density = density;
        this.verticalBias = verticalBias;
    }

    @Override // unnamed.Lambda1
    public final Object invoke(Object obj) {
        PlacementContext placement = (PlacementContext) obj;
        MeasuredSlot headline = (MeasuredSlot) this.parentData.value;
        float densityScale = this.density.getDensity();
        TextDirection layoutDirection = this.density.getLayoutDirection();
        SlotLayoutSpec spec = this.config;
        // Icon spacing in pixels, subtracted from a side's padding when an icon occupies that
        // side.
        float spacingPx = this.density.toPx(spec.iconSpacing);
        AlignmentSpec alignment = spec.alignment;
        PaddingSpec padding = spec.padding;
        PlacementContext.place(placement, this.backgroundSlot, 0, 0);
        MeasuredSlot overlay = this.overlaySlot;
        // A missing overlay takes no space, so the content band is then the whole width field.
        int overlayHeight = overlay != null ? overlay.height : 0;
        int contentHeight = this.width - overlayHeight;
        int topPadding = ComposableLambdas.roundToInt(padding.top() * densityScale);
        MeasuredSlot navigation = this.navigationIcon;
        if (navigation != null) {
            // Centers the icon in the content band: a band of 64 and an icon of 48 give round(8.0)
            // = 8.
            int navigationY = Math.round((contentHeight - navigation.height) / 2.0f);
            PlacementContext.placeRelative(placement, navigation, 0, navigationY);
        }
        int layoutWidth = this.height;
        MeasuredSlot actions = this.actionsSlot;
        if (headline != null) {
            // Centered y when the spec asks for it, otherwise the top padding in pixels; the bias
            // then blends this with minus half the headline height (51 gives -25).
            int centeredY = spec.centerContentVertically ? Math.round((contentHeight - headline.height) / 2.0f) : topPadding;
            int halfHeightOffset = headline.height / -2;
            float bias = this.verticalBias;
            int headlineY = Changed.lerpInt(bias, centeredY, halfHeightOffset);
            float startPadding = AwaitFetch.startPadding(padding, layoutDirection) * densityScale;
            float endPadding = AwaitFetch.endPadding(padding, layoutDirection) * densityScale;
            float startInset;
            if (navigation == null) {
                startInset = startPadding;
            } else {
                // An icon on the start side replaces the padding, keeping only what exceeds the
                // icon spacing: padding 16, spacing 4 and icon width 48 give 48 + 12 = 60. If the
                // spacing is larger, the excess clamps to 0.
                float reduced = startPadding - spacingPx;
                if (reduced < 0.0f) {
                    reduced = 0.0f;
                }
                startInset = navigation.width + reduced;
            }
            float endInset;
            if (actions == null) {
                endInset = endPadding;
            } else {
                float reduced = endPadding - spacingPx;
                if (reduced < 0.0f) {
                    reduced = 0.0f;
                }
                endInset = actions.width + reduced;
            }
            boolean isLtr = layoutDirection == TextDirection.Ltr;
            float leftPadding = isLtr ? startPadding : endPadding;
            float leftInset = isLtr ? startInset : endInset;
            // x between the icons, blended by the bias toward x within the bare padding
            float insetX = Math.round((1.0f + (isLtr ? -1.0f : -1.0f * -1.0f)) * ((layoutWidth - ComposableLambdas.roundToInt(startInset + endInset) - headline.width) / 2.0f)) + leftInset;
            AlignmentSpecs.verify(alignment);
            // Same formula with the bare paddings instead of the icon insets; this is the other
            // end of the blend.
            float paddedX = Math.round((1.0f + (isLtr ? -1.0f : -1.0f * -1.0f)) * ((layoutWidth - ComposableLambdas.roundToInt(startPadding + endPadding) - headline.width) / 2.0f)) + leftPadding;
            placement.placeAt(headline, ComposableLambdas.roundToInt(Changed.lerpFloat(insetX, paddedX, bias)), headlineY, 0.0f);
        }
        MeasuredSlot title = this.titleSlot;
        if (title != null) {
            // The title starts right after the navigation icon; its y comes from slotY using the
            // band height, top padding and headline.
            int titleX = navigation != null ? navigation.width : 0;
            int titleY = SlotLayoutSpec.slotY(0, spec, contentHeight, topPadding, headline, title);
            PlacementContext.placeRelative(placement, title, titleX, titleY);
        }
        // Content and subtitle both start at this x, sharing the column after the navigation icon
        // and title.
        int leadingWidth = (navigation != null ? navigation.width : 0) + (title != null ? title.width : 0);
        MeasuredSlot content = this.contentSlot;
        PlacementContext.placeRelative(placement, content, leadingWidth, SlotLayoutSpec.slotY(0, spec, contentHeight, topPadding, headline, content));
        MeasuredSlot subtitle = this.subtitleSlot;
        if (subtitle != null) {
            PlacementContext.placeRelative(placement, subtitle, leadingWidth, SlotLayoutSpec.slotY(0, spec, contentHeight, topPadding, headline, subtitle));
        }
        MeasuredSlot trailing = this.trailingSlot;
        if (trailing != null) {
            // The trailing slot ends where the actions begin, or at the right edge when there are
            // no actions.
            PlacementContext.placeRelative(placement, trailing, (layoutWidth - (actions != null ? actions.width : 0)) - trailing.width, SlotLayoutSpec.slotY(0, spec, contentHeight, topPadding, headline, trailing));
        }
        if (actions != null) {
            int actionsY = Math.round((contentHeight - actions.height) / 2.0f);
            PlacementContext.placeRelative(placement, actions, layoutWidth - actions.width, actionsY);
        }
        if (overlay != null) {
            // The overlay starts directly below the content band.
            PlacementContext.placeRelative(placement, overlay, 0, contentHeight);
        }
        return Unit.INSTANCE;
    }
}
