/*
 * Maps one downloaded radio episode to a row of the xUtils "episode" table, with each field bound
 * to its own column. Rows are saved by DownloadBiz.addEpisodeTab and read back by radioID or
 * episodeID.
 */
package com.fendabex.langrui.ui.download;

import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.Table;

@Table(name = "episode")
public class EpisodeTabEntity {
    /**
     * Primary key column of the table. It is separate from episodeID, which is what lookups and
     * deletes match on.
     */
    @Id(column = "id")
    private int id;
    @Column(column = "locPath")
    private String locPath;
    @Column(column = "title")
    private String title;
    /**
     * Held as an int here, while the section table stores its file size as a long.
     */
    @Column(column = "file_size")
    private int file_size;
    @Column(column = "length")
    private int length;
    @Column(column = "episodeID")
    private int episodeID;
    /**
     * Links the episode to its radio; DownloadBiz.getSectioByRadioID selects episodes by this
     * column.
     */
    @Column(column = "radioID")
    private int radioID;



    public int getId() {
        return id;
    }
    public void setId(int id) {
        this.id = id;
    }
    public String getLocPath() {
        return locPath;
    }

    public void setLocPath(String locPath) {
        this.locPath = locPath;
    }



    public String getTitle() {
        return title;
    }



    public void setTitle(String title) {
        this.title = title;
    }



    public int getFile_size() {
        return file_size;
    }



    public void setFile_size(int file_size) {
        this.file_size = file_size;
    }



    public int getLength() {
        return length;
    }



    public void setLength(int length) {
        this.length = length;
    }



    public int getEpisodeID() {
        return episodeID;
    }



    public void setEpisodeID(int episodeID) {
        this.episodeID = episodeID;
    }



    public int getRadioID() {
        return radioID;
    }



    public void setRadioID(int radioID) {
        this.radioID = radioID;
    }

}
