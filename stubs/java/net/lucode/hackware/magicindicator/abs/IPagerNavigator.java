/* Stand-in for MagicIndicator (not served by any reachable registry): only the members this app calls. */
package net.lucode.hackware.magicindicator.abs;

/**
 * What a MagicIndicator hosts: it is told of pager changes and of being attached.
 */
public interface IPagerNavigator {

    void onAttachToMagicIndicator();

    void onDetachFromMagicIndicator();

    void notifyDataSetChanged();

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);
}
