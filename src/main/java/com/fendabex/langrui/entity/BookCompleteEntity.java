/*
 * Gson data model for one book's detail response, mapping each JSON key through @SerializedName
 * onto a public field. The root holds the book itself, a list of other books, pricing, counters,
 * the list of sections with per-user purchase state and section pricing, latest and hottest
 * comments, and the current user's account state. Every nested type is a non-static inner class
 * with a public no-argument constructor, and several share a simple name (Account, Stat, Pricing,
 * Author, Recorder) while being distinct, non-assignable types. Primitive fields read as 0 or
 * false when their key is absent, while boxed, String and object fields stay null, so callers must
 * null-check those.
 */
package com.fendabex.langrui.entity;

import com.google.gson.annotations.SerializedName;
import com.fendabex.langrui.o.ValueKeyImpl;

import java.util.List;

public class BookCompleteEntity
{
    	
    /**
     * The main book record; its nested objects carry id and name pairs plus a cover or description
     * where the JSON supplies them.
     */
    @SerializedName("book")
    public Book book;
    	
    /**
     * Member types declared inside Book (Genre, Author, Age and so on) are the ones its fields
     * use, not the same-named types inside Books or Comments.
     */
    public class Book
    {
        public Book(){}
        		
        @SerializedName(value="id")
        public long id;
        		
        @SerializedName(value="title")
        public String title;
        		
        @SerializedName(value="author")
        public Author author;
        		
        @SerializedName(value="cover")
        public String cover;
        		
        @SerializedName(value="description")
        public String description;
        		
        /**
         * Primitive boolean, so a response without is_bundle reads the same as false.
         */
        @SerializedName(value="is_bundle")
        public boolean is_bundle;
        		
        @SerializedName(value="age")
        public Age age;
        		
        @SerializedName(value="status")
        public String status;
        		
        /**
         * Boxed Integer alongside the status string, so a missing status_code is null rather than
         * 0 and unboxing it without a check throws.
         */
        @SerializedName(value="status_code")
        public Integer status_code;
        		
        @SerializedName(value="genre")
        public Genre genre;
        		
        @SerializedName(value="style")
        public Style style;
        		
        /**
         * Boxed, so null when the response has no page count.
         */
        @SerializedName(value="section_pages")
        public Integer section_pages;
        		
        @SerializedName(value="recorder")
        public Recorder recorder;
        		
        @SerializedName(value="dialect")
        public Dialect dialect;
        		
        @SerializedName(value="publisher")
        public Publisher publisher;
        
        public class Genre
        {
            public Genre(){}
            		
            @SerializedName(value="id")
            public long id;
            		
            @SerializedName(value="name")
            public String name;
        }
        
        public class Author
        {
            public Author(){}
            		
            @SerializedName(value="id")
            public long id;
            		
            @SerializedName(value="name")
            public String name;
            		
            @SerializedName(value="description")
            public String description;
        }
        
        public class Publisher
        {
            public Publisher(){}
            		
            @SerializedName(value="id")
            public long id;
            		
            @SerializedName(value="name")
            public String name;
            		
            @SerializedName(value="cover")
            public String cover;
        }
        
        /**
         * Genre, Age, Style and Dialect all carry an id and name; Style, Dialect and Publisher
         * also carry a cover string.
         */
        public class Age
        {
            public Age(){}
            		
            @SerializedName(value="id")
            public long id;
            		
            @SerializedName(value="name")
            public String name;
        }
        
        public class Style
        {
            public Style(){}
            		
            @SerializedName(value="id")
            public long id;
            		
            @SerializedName(value="name")
            public String name;
            		
            @SerializedName(value="cover")
            public String cover;
        }
        
        /**
         * Recorder adds a head string to the id, name and description fields shared with Author.
         */
        public class Recorder
        {
            public Recorder(){}
            		
            @SerializedName(value="id")
            public long id;
            		
            @SerializedName(value="name")
            public String name;
            		
            @SerializedName(value="description")
            public String description;
            		
            @SerializedName(value="head")
            public String head;
        }
        
        public class Dialect
        {
            public Dialect(){}
            		
            @SerializedName(value="id")
            public long id;
            		
            @SerializedName(value="name")
            public String name;
            		
            @SerializedName(value="cover")
            public String cover;
        }
        
                
    }
    	
    /**
     * Each entry has fewer fields than Book: no age, genre, style, dialect, publisher or
     * status_code.
     */
    @SerializedName("books")
    public List<Books> books;
    	
    public class Books
    {
        public Books(){}
        		
        @SerializedName(value="id")
        public long id;
        		
        @SerializedName(value="title")
        public String title;
        		
        @SerializedName(value="description")
        public String description;
        		
        @SerializedName(value="cover")
        public String cover;
        		
        @SerializedName(value="is_bundle")
        public boolean is_bundle;
        		
        @SerializedName(value="status")
        public String status;
        		
        @SerializedName(value="author")
        public Author author;
        		
        @SerializedName(value="recorder")
        public Recorder recorder;
        
        /**
         * Same fields as Book.Author, but a separate type, so values cannot be assigned between
         * the two.
         */
        public class Author
        {
            public Author(){}
            		
            @SerializedName(value="id")
            public long id;
            		
            @SerializedName(value="name")
            public String name;
            		
            @SerializedName(value="description")
            public String description;
        }
        
        public class Recorder
        {
            public Recorder(){}
            		
            @SerializedName(value="id")
            public long id;
            		
            @SerializedName(value="name")
            public String name;
            		
            @SerializedName(value="description")
            public String description;
            		
            @SerializedName(value="head")
            public String head;
        }
        
                
    }
    	
    /**
     * Book-level price pair; doubles default to 0.0 when missing, so an absent price is
     * indistinguishable from a zero one.
     */
    @SerializedName("pricing")
    public Pricing pricing;
    	
    public class Pricing
    {
        public Pricing(){}
        		
        @SerializedName(value="price")
        public double price;
        		
        @SerializedName(value="raw_price")
        public double raw_price;
        		
        @SerializedName(value="is_free")
        public boolean is_free;
        
                
    }
    	
    @SerializedName("stat")
    public Stat stat;
    	
    /**
     * All counters are boxed Integer and become null, not 0, when their key is absent;
     * Comments.stat below uses this same type.
     */
    public class Stat
    {
        public Stat(){}
        		
        @SerializedName(value="star")
        public Integer star;
        		
        @SerializedName(value="count_of_share")
        public Integer count_of_share;
        		
        @SerializedName(value="count_of_comment")
        public Integer count_of_comment;
        		
        @SerializedName(value="count_of_favorite")
        public Integer count_of_favorite;
        		
        @SerializedName(value="count_of_play")
        public Integer count_of_play;
        
                
    }
    	
    /**
     * Each entry bundles one section, the user's purchase flag for it and that section's own
     * pricing.
     */
    @SerializedName("sections")
    public List<Sections> sections;
    	
    public class Sections
    {
        public Sections(){}
        		
        @SerializedName(value="section")
        public Section section;
        		
        @SerializedName(value="account")
        public Account account;
        		
        @SerializedName(value="pricing")
        public Pricing pricing;
        
        /**
         * Field-for-field the same as the top-level Pricing, but a separate inner type of
         * Sections.
         */
        public class Pricing
        {
            public Pricing(){}
            		
            @SerializedName(value="price")
            public double price;
            		
            @SerializedName(value="raw_price")
            public double raw_price;
            		
            @SerializedName(value="is_free")
            public boolean is_free;
        }
        
        /**
         * One playable section: numbering and length are boxed and may be null, while id and
         * file_size are primitive longs defaulting to 0.
         */
        public class Section
        {
            public Section(){}
            		
            @SerializedName(value="id")
            public long id;
            		
            @SerializedName(value="title")
            public String title;
            		
            @SerializedName(value="description")
            public String description;
            		
            @SerializedName(value="section_number")
            public Integer section_number;
            		
            @SerializedName(value="length")
            public Integer length;
            		
            @SerializedName(value="file_size")
            public long file_size;
            		
            /**
             * URL of the section's content as given by the response.
             */
            @SerializedName(value="url")
            public String url;
        }
        
        public class Account
        {
            /**
             * Per-section purchase flag; false when the key is missing.
             */
            public Account(){}
            		
            @SerializedName(value="has_purchased")
            public boolean has_purchased;
        }
        
                
    }
    	
    /**
     * Holds two comment lists and a summary counter object.
     */
    @SerializedName("comments")
    public Comments comments;
    	
    public class Comments
    {
        public Comments(){}
        		
        @SerializedName(value="latest")
        public List<Latest> latest;
        		
        @SerializedName(value="hottest")
        public List<Hottest> hottest;
        		
        /**
         * No Stat is declared directly in Comments, so this resolves to the top-level Stat with
         * its Integer counters.
         */
        @SerializedName(value="stat")
        public Stat stat;
        
        public class Latest
        {
            public Latest(){}
            		
            @SerializedName(value="stat")
            public Stat stat;
            		
            @SerializedName(value="comment")
            public Comment comment;
            		
            @SerializedName(value="account")
            public Account account;
            
            /**
             * Counts here are Strings, while Hottest.Stat below uses long for the same keys, so
             * code reading both lists must convert only this one.
             */
            public class Stat
            {
                public Stat(){}
                		
                @SerializedName(value="count_of_like")
                public String count_of_like;
                		
                @SerializedName(value="count_of_reply")
                public String count_of_reply;
            }
            
            public class Comment
            {
                public Comment(){}
                		
                @SerializedName(value="id")
                public long id;
                		
                @SerializedName(value="content")
                public String content;
                		
                @SerializedName(value="stars")
                public Integer stars;
                		
                /**
                 * Inside Comment this resolves to Comment.Account (id, nickname, head), unlike
                 * Latest.account, which resolves to Latest.Account holding a like.
                 */
                @SerializedName(value="account")
                public Account account;
                		
                /**
                 * Kept as the raw string from the response; no date parsing is done here.
                 */
                @SerializedName(value="created_at")
                public String created_at;
                
                public class Account
                {
                    public Account(){}
                    		
                    @SerializedName(value="id")
                    public long id;
                    		
                    @SerializedName(value="nickname")
                    public String nickname;
                    		
                    @SerializedName(value="head")
                    public String head;
                }
                
                        
            }
            
            /**
             * Per-comment account state holding a like object that carries only an id.
             */
            public class Account
            {
                public Account(){}
                		
                @SerializedName(value="like")
                public Like like;
                
                public class Like
                {
                    public Like(){}
                    		
                    @SerializedName(value="id")
                    public long id;
                }
                
            }
            
        }
        
        /**
         * Same shape as Latest except that Stat counts are long, defaulting to 0 when missing.
         */
        public class Hottest
        {
            public Hottest(){}
            		
            @SerializedName(value="stat")
            public Stat stat;
            		
            @SerializedName(value="comment")
            public Comment comment;
            		
            @SerializedName(value="account")
            public Account account;
            
            public class Stat
            {
                public Stat(){}
                		
                @SerializedName(value="count_of_like")
                public long count_of_like;
                		
                @SerializedName(value="count_of_reply")
                public long count_of_reply;
            }
            
            public class Comment
            {
                public Comment(){}
                		
                @SerializedName(value="id")
                public long id;
                		
                @SerializedName(value="content")
                public String content;
                		
                @SerializedName(value="stars")
                public Integer stars;
                		
                /**
                 * Resolves to Hottest.Comment.Account, the commenter's id, nickname and head.
                 */
                @SerializedName(value="account")
                public Account account;
                		
                @SerializedName(value="created_at")
                public String created_at;
                
                public class Account
                {
                    public Account(){}
                    		
                    @SerializedName(value="id")
                    public long id;
                    		
                    @SerializedName(value="nickname")
                    public String nickname;
                    		
                    @SerializedName(value="head")
                    public String head;
                }
                
                    
            }
            
            /**
             * Resolves within Hottest, so it is separate from Latest.Account despite identical
             * fields.
             */
            public class Account
            {
                public Account(){}
                		
                @SerializedName(value="like")
                public Like like;
                
                public class Like
                {
                    public Like(){}
                    		
                    @SerializedName(value="id")
                    public long id;
                }
                
            }
            
        }
        
        
    }
    	
    @SerializedName("account")
    public Account account;
    	
    /**
     * The current user's state for the book as a whole: purchase flag, favorite entry and
     * listening history.
     */
    public class Account
    {
        public Account(){}
        		
        @SerializedName(value="has_purchased")
        public boolean has_purchased;
        		
        @SerializedName(value="favorite")
        public ValueKeyImpl favorite;
        		
        /**
         * Null when the response has no history object.
         */
        @SerializedName(value="history")
        public History history;
        
        /**
         * Playback history: last_played is a raw string, position a boxed Integer that may be
         * null, and percentage a float defaulting to 0.0.
         */
        public class History
        {
            public History(){}
            		
            @SerializedName(value="id")
            public long id;
            		
            @SerializedName(value="last_played")
            public String last_played;
            		
            @SerializedName(value="position")
            public Integer position;
            		
            @SerializedName(value="percentage")
            public float percentage;
            
            public class Section
            {
                public Section(){}
                		
                @SerializedName(value="id")
                public long id;
            }
            
        }
        
        
    }
    
        
}
