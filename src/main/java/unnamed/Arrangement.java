/*
 * Computes positions for children laid end to end, where each child starts where the previous one
 * ended. The direction field decides whether the row starts at zero or ends flush with totalSize.
 * The constructor sets direction to 1, and toString names the two modes.
 */
package unnamed;

public final class Arrangement implements ArrangementStrategy {

    public final byte direction;

    public Arrangement() {
        direction = 1;
    }

    @Override
    public final void arrange(DensityConverter density, int totalSize, int[] size, int[] outPosition) {
        byte direction = this.direction;
        int initial = 0;

        int cursorPosition;
        // Case 0 sums the sizes and starts at totalSize minus that sum. For sizes {10, 20} and
        // totalSize 50 it yields 20 and 30, while the default yields 0 and 10.
        switch (direction) {
            case 0:
                for (int s : size) {
                    initial += s;
                }
                cursorPosition = totalSize - initial;
                int index = 0;
                for (int i = 0; i < size.length; i++) {
                    int childSize = size[i];
                    outPosition[index++] = cursorPosition;
                    cursorPosition += childSize;
                }
                break;
            default:
                initial = 0;
                cursorPosition = 0;
                for (int i = 0; i < size.length; i++) {
                    int childSize = size[i];
                    outPosition[initial++] = cursorPosition;
                    cursorPosition += childSize;
                }
                break;
        }
    }

    @Override
    public final String toString() {
        switch (this.direction) {
            case 0:
                return "Arrangement#Bottom";
            default:
                return "Arrangement#Top";
        }
    }
}
