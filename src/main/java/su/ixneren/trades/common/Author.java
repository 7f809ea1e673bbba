/*
 * Three message authors, each with a frame colour and a text colour and its own horizontal
 * placement rule. processXPosition aligns a box of the given width within maxWidth: YOUR places it
 * on the right, OPPOSITE on the left, SYSTEM in the centre.
 */
package su.ixneren.trades.common;

public enum Author {
    YOUR(0x222222, 0xAAAAAA) {
        @Override
        public float processXPosition(
            final float width, final float maxWidth
        ){
            return maxWidth - width;
        }
    },
    OPPOSITE(0x002A00, 0x8FDD8F) {
        @Override
        public float processXPosition(
            final float width, final float maxWidth
        ){
            return 0;
        }
    },
    SYSTEM(0x2D8CB5, 0xB5F6FD) {
        @Override
        public float processXPosition(
            final float width, final float maxWidth
        ){
            // Centres the box. For example, width 40 in maxWidth 100 gives 30, where YOUR gives 60
            // and OPPOSITE gives 0.
            return (maxWidth - width) / 2;
        }
    };
    public final int frameColor;
    public final int textColor;
    
    Author(final int frameColor, final int textColor){
        this.frameColor = frameColor;
        this.textColor = textColor;
    }
    public abstract float processXPosition(final float width, final float maxWidth);
}
