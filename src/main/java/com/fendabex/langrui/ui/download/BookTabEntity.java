package com.fendabex.langrui.ui.download;

import com.lidroid.xutils.db.annotation.Table;

/**
 * Local row for a book that has downloaded sections (one row per bookID; its sections are
 * SectionTabEntity rows with the same bookID).
 */
@Table(name = "book")
public class BookTabEntity extends com.garveto.hdbaiting.download.BookTabEntity {
}
