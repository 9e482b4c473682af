package unnamed;

/**
 * Function of four arguments, used for stream clicks and stream menus.
 */
public interface QuadFunction extends Effect {
    Object invoke(Object first, Object second, Object third, Object fourth);
}
