/* Part of the Doodle stand-in (see cn.hzw.doodle.DoodleView): one item on the board. */
package cn.hzw.doodle.core;

import cn.hzw.doodle.DoodlePen;

public interface IDoodleItem {
    DoodlePen getPen();
}
