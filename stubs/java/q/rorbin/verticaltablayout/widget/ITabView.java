/* Stand-in for VerticalTabLayout (q.rorbin.verticaltablayout; not served by any reachable registry): only the members this app calls. */
package q.rorbin.verticaltablayout.widget;

import android.graphics.Color;

public interface ITabView {

    /**
     * Badge of a tab. This stand-in shows none.
     */
    class TabBadge {
    }

    /**
     * Icon of a tab. This stand-in shows none.
     */
    class TabIcon {
    }

    class TabTitle {

        private final String content;
        private final int colorSelected;
        private final int colorNormal;
        private final int titleTextSize;

        private TabTitle(Builder builder) {
            this.content = builder.content;
            this.colorSelected = builder.colorSelected;
            this.colorNormal = builder.colorNormal;
            this.titleTextSize = builder.titleTextSize;
        }

        public String getContent() {
            return content;
        }

        public int getColorSelected() {
            return colorSelected;
        }

        public int getColorNormal() {
            return colorNormal;
        }

        public int getTitleTextSize() {
            return titleTextSize;
        }

        public static class Builder {

            private String content = "";
            private int colorSelected = 0xFFFF4081;
            private int colorNormal = 0xFF757575;
            private int titleTextSize = 16;

            public Builder setContent(String content) {
                this.content = content;
                return this;
            }

            public Builder setTextColor(int colorSelected, int colorNormal) {
                this.colorSelected = colorSelected;
                this.colorNormal = colorNormal;
                return this;
            }

            /**
             * @param sp text size in sp
             */
            public Builder setTextSize(int sp) {
                this.titleTextSize = sp;
                return this;
            }

            public TabTitle build() {
                return new TabTitle(this);
            }
        }
    }
}
