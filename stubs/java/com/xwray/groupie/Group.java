// Stand-in for groupie's Group (com.xwray.groupie, not served): a part of a GroupAdapter's list.
package com.xwray.groupie;

public interface Group {
    int getItemCount();

    Item getItem(int position);
}
