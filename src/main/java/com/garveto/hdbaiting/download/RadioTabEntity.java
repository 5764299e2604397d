package com.garveto.hdbaiting.download;

import com.lidroid.xutils.db.annotation.Table;

/**
 * Local row for a radio that has downloaded episodes: the older code's radio row (radioID, title,
 * cover, host), in the same "radio" table.
 */
@Table(name = "radio")
public class RadioTabEntity extends com.fendabex.langrui.ui.download.RadioTabEntity {
}
