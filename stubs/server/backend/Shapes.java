package backend;

import backend.Store.Book;
import backend.Store.Booklist;
import backend.Store.Cat;
import backend.Store.Comment;
import backend.Store.Episode;
import backend.Store.Event;
import backend.Store.Person;
import backend.Store.Radio;
import backend.Store.Rel;
import backend.Store.Section;
import backend.Store.Topic;
import backend.Store.User;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

/**
 * The JSON shapes the app's entity and "to" classes read (their @SerializedName keys), built for
 * one request: image and audio URLs point at this server, and "account" parts describe the
 * signed-in viewer. Where the SDK and the app name a shape differently, one superset serves both.
 */
class Shapes {
    final Store st;
    final String base;
    final User me;

    Shapes(Store st, String base, User me) {
        this.st = st;
        this.base = base;
        this.me = me;
    }

    static Map<String, Object> o(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    static <T> List<Object> map(Collection<T> in, Function<T, Object> f) {
        List<Object> out = new ArrayList<>();
        for (T t : in) {
            Object x = f.apply(t);
            if (x != null) out.add(x);
        }
        return out;
    }

    List<Object> ids(long[] ids, Function<Long, Object> f) {
        List<Object> out = new ArrayList<>();
        if (ids != null) for (long id : ids) {
            Object x = f.apply(id);
            if (x != null) out.add(x);
        }
        return out;
    }

    String img(String name) {
        if (name == null || name.isEmpty()) return null;
        return name.startsWith("upload/") ? base + "media/" + name : base + "media/img/" + name;
    }

    String audio(String name) {
        return base + "media/audio/" + name;
    }

    String lrc(String name) {
        return base + "media/lrc/" + name;
    }

    // ---- people and categories ----
    Object person(long id) {
        Person p = st.people.get(id);
        return p == null ? null : o("id", p.id, "name", p.name, "title", p.title, "description", p.description,
                "head", img(p.head), "stat", o("credit", p.credit));
    }

    Object cat(long id) {
        Cat c = st.cats.get(id);
        return c == null ? null : o("id", c.id, "name", c.name, "cover", img(c.cover));
    }

    Object user(long id) {
        User u = st.users.get(id);
        return u == null ? null : o("id", u.id, "nickname", u.nickname, "head", img(u.head), "vip", false);
    }

    Object account(User u) {
        return o("id", u.id, "username", u.username, "nickname", u.nickname, "name", u.nickname,
                "description", u.description, "head", u.head == null ? null : img(u.head), "gender", u.gender,
                "phone", u.phone, "email", u.email, "city", u.city, "province", u.province, "country", u.country,
                "balance", u.balance, "account_type", "personal", "device_uuid", u.device_uuid, "client_id", u.client_id,
                "social_bind", o("weibo", false, "qq", false, "weixin", false, "huawei", false));
    }

    Object checkin(User u) {
        return o("last_checkin", u.lastCheckin, "checked_today", u.lastCheckin != null && u.lastCheckin.startsWith(st.today()),
                "days", u.checkinDays);
    }

    /** LoginTo / RegisterTo: no VIP and no subscription are ever granted. */
    Object login(User u, String token) {
        return o("code", 0, "msg", "ok", "token", token, "account", account(u), "checkin", checkin(u),
                "vip", null, "subscription", null);
    }

    // ---- books ----
    /** status in the words the app compares it with: its R.string.over and R.string.serialize, English in every language it has. */
    Map<String, Object> bookBase(Book b) {
        boolean completed = "completed".equals(b.status);
        return o("id", b.id, "title", b.title, "cover", img(b.cover), "thumbnail", img(b.cover),
                "status", completed ? "Finished" : "Ongoing", "status_code", completed ? 1 : 0,
                "description", b.description, "share_title", b.title, "share_description", b.description);
    }

    Object book(long id) {
        Book b = st.books.get(id);
        if (b == null) return null;
        Map<String, Object> m = new LinkedHashMap<>(bookBase(b));
        m.put("is_bundle", b.bundle.length > 0);
        m.put("is_vip", b.is_vip);
        m.put("author", person(b.author));
        m.put("recorder", person(b.recorder));
        m.put("authors", ids(new long[]{b.author}, this::person));
        m.put("recorders", ids(new long[]{b.recorder}, this::person));
        m.put("publisher", cat(b.publisher));
        m.put("genre", cat(b.genre));
        m.put("age", cat(b.age));
        m.put("dialect", cat(b.dialect));
        m.put("style", cat(b.style));
        m.put("section_pages", 1);
        m.put("created_at", b.created_at);
        return m;
    }

    Object section(long id) {
        Section s = st.sections.get(id);
        return s == null ? null : o("id", s.id, "title", s.title, "description", s.book.title + ", " + s.title,
                "media_type", "audio", "section_number", s.number, "file_size", s.size, "has_lrc", s.lrc != null,
                "length", s.length, "url", st.canPlay(me, s) ? audio(s.audio) : null);
    }

    Object pricing(Book b) {
        boolean owned = me != null && st.owns(me, "book", b.id);
        return o("raw_price", b.raw_price, "price", owned ? 0 : b.price, "is_free", b.price == 0 && !b.is_vip);
    }

    Object sectionPricing(Section s) {
        boolean free = !s.book.is_vip && (s.book.price == 0 || s.free);
        return o("raw_price", s.book.section_price, "price", free ? 0 : s.book.section_price, "is_free", free);
    }

    /** SectionLrcsEntity: each section that has a text, with the text's own price and the viewer's purchase of it. */
    List<Object> lrcs(Book b) {
        List<Object> out = new ArrayList<>();
        for (Section s : b.sections) if (s.lrc != null) out.add(o("section", o("id", s.id, "title", s.title, "section_number", s.number),
                "pricing", o("raw_price", s.lrc.price, "price", st.canRead(me, s) ? 0 : s.lrc.price, "is_free", s.lrc.price == 0),
                "account", acct(s.lrc.id)));
        return out;
    }

    int comments(String type, long id) {
        int n = 0;
        for (Comment c : st.comments.values()) if (c.parent == 0 && c.target == id && c.type.equals(type)) n++;
        return n;
    }

    Object stat(long id) {
        Book b = st.books.get(id);
        int length = 0;
        if (b != null) for (Section s : b.sections) length += s.length;
        return o("count_of_favorite", st.count("favorite", id), "count_of_comment", comments("book", id),
                "count_of_share", st.shares.getOrDefault(id, 0), "stars", b == null ? 0 : b.stars,
                "count_of_subscription", st.count("subscription", id), "total_length", length,
                "count_of_play", (b == null ? 0 : b.plays) + st.count("history", id), "count_of_like", st.count("like", id));
    }

    Object mark(Rel r) {
        return r == null ? null : o("id", r.id, "created_at", r.time);
    }

    /** AccountSimpleEntity: what the viewer has done with a target. */
    Object acct(long id) {
        Rel bought = me == null ? null : st.rel(me.id, "purchase", id);
        Rel hist = me == null ? null : st.rel(me.id, "history", id);
        return o("has_purchased", bought != null, "purchased_at", bought == null ? null : bought.time,
                "favorite", me == null ? null : mark(st.rel(me.id, "favorite", id)),
                "like", me == null ? null : mark(st.rel(me.id, "like", id)),
                "subscription", me == null ? null : mark(st.rel(me.id, "subscription", id)),
                "history", hist == null ? null : history(hist),
                "count_of_like", st.count("like", id), "count_of_favorite", st.count("favorite", id),
                "count_of_share", st.shares.getOrDefault(id, 0), "count_of_subscription", st.count("subscription", id));
    }

    /** {book, account, stat}: CategotyDetailTo.Product, CategotyDetailAllTo, RelateBooksEntity, EditorsPicksentity. */
    Object entry(long id) {
        Object b = book(id);
        return b == null ? null : o("book", b, "account", acct(id), "stat", stat(id));
    }

    Object bookDetail(Book b) {
        List<Object> secs = map(b.sections, s -> o("section", section(s.id), "pricing", sectionPricing(s),
                "stat", stat(s.id), "account", acct(s.id)));
        return o("account", acct(b.id), "book", book(b.id), "pricing", pricing(b), "stat", stat(b.id),
                "comments", commentsBlock("book", b.id, 5, 1), "sections", secs, "section_lrcs", lrcs(b),
                "books", ids(b.bundle, this::book), "images", List.of());
    }

    Object booklist(long id) {
        Booklist l = st.booklists.get(id);
        return l == null ? null : o("id", l.id, "title", l.title, "cover", img(l.cover), "thumbnail", img(l.cover),
                "status", "completed", "description", l.description, "share_title", l.title, "share_description", l.description,
                "created_at", l.created_at);
    }

    Object booklistDetail(Booklist l) {
        List<Object> items = ids(l.books, id -> st.books.containsKey(id) ? o("book", book(id),
                "extra", o("title", st.books.get(id).title, "subtitle", st.books.get(id).description),
                "account", acct(id), "stat", stat(id)) : null);
        Map<String, Object> stat = o("count_of_favorite", st.count("favorite", l.id), "count_of_comment", comments("booklist", l.id),
                "count_of_share", st.shares.getOrDefault(l.id, 0), "stars", 0, "count_of_play", 0);
        return o("booklist", booklist(l.id), "account", acct(l.id), "stat", stat,
                "pricing", o("raw_price", l.price, "price", me != null && st.owns(me, "booklist", l.id) ? 0 : l.price, "is_free", l.price == 0),
                "books", items);
    }

    Object topicCover(long id) {
        Topic t = st.topics.get(id);
        return t == null ? null : o("id", t.id, "name", t.title, "title", t.title, "cover", img(t.cover));
    }

    Object topicDetail(Topic t) {
        return o("id", t.id, "title", t.title, "cover", img(t.cover), "description", t.description, "created_at", t.created_at,
                "books", ids(t.books, id -> {
                    Rel bought = me == null ? null : st.rel(me.id, "purchase", id);
                    return st.books.containsKey(id) ? o("book", book(id), "account", o("has_purchased", bought != null,
                            "purchased_at", bought == null ? null : bought.time,
                            "favorite", me == null ? null : mark(st.rel(me.id, "favorite", id)))) : null;
                }));
    }

    // ---- events, radios ----
    Object event(long id) {
        Event e = st.events.get(id);
        return e == null ? null : o("id", e.id, "title", e.title, "subtitle", e.subtitle, "cover", img(e.cover),
                "detail", e.detail, "event_time", e.event_time, "created_at", e.created_at, "creator", e.creator,
                "audio_url", audio(e.audio), "audio_length", "1", "link_url", e.link_url, "link_title", e.link_title,
                "dark_title_color", false, "timestamp", e.created_at);
    }

    Map<String, Object> eventStat(long id) {
        return o("count_of_play", st.count("history", id), "count_of_comment", comments("event", id),
                "count_of_favorite", st.count("favorite", id), "count_of_like", st.count("like", id),
                "count_of_share", st.shares.getOrDefault(id, 0), "count_of_episodes", 0, "total_count_of_play", st.count("history", id));
    }

    /** EventDetialEntity / EventListTo. */
    Object eventDetail(long id, boolean withComments) {
        Map<String, Object> m = o("account", acct(id), "event", event(id), "stat", eventStat(id));
        if (withComments) m.put("comments", commentsBlock("event", id, 5, 1));
        return m;
    }

    Object episode(long id) {
        Episode e = st.episodes.get(id);
        return e == null ? null : o("id", e.id, "title", e.title, "created", e.created, "episode_number", e.episode_number,
                "url", audio(e.audio), "length", e.length, "file_size", e.size, "description", e.radio.title + ", " + e.title);
    }

    Object radio(long id, boolean withEpisodes) {
        Radio r = st.radios.get(id);
        if (r == null) return null;
        Person host = st.people.get(r.host);
        Map<String, Object> m = o("id", r.id, "title", r.title, "subtitle", r.subtitle, "description", r.description,
                "host", host == null ? null : o("id", host.id, "name", host.name, "head", img(host.head)),
                "cover", img(r.cover), "total_count_of_play", r.plays + st.count("history", r.id));
        if (withEpisodes) m.put("episodes", map(r.episodes, e -> o("account", acct(e.id), "stat", eventStat(e.id), "episode", episode(e.id))));
        return m;
    }

    Object radioStat(long id) {
        Radio r = st.radios.get(id);
        Map<String, Object> m = eventStat(id);
        m.put("count_of_episodes", r == null ? 0 : r.episodes.size());
        m.put("count_of_subscription", st.count("subscription", id));
        m.put("stars", 0);
        return m;
    }

    // ---- comments ----
    Object product(String type, long target) {
        return "event".equals(type) ? o("event", event(target)) : "booklist".equals(type) ? o("booklist", booklist(target))
                : "radio".equals(type) ? o("radio", radio(target, false)) : o("book", book(target));
    }

    Object commentEntity(Comment c) {
        return c == null ? null : o("id", c.id, "content", c.content, "stars", c.stars, "created_at", c.created_at,
                "count_of_episodes", 0, "account", user(c.user), "product", product(c.type, c.target));
    }

    int likes(Comment c) {
        return c.likes + st.count("like", c.id);
    }

    Comment root(Comment c) {
        while (c != null && c.parent != 0) c = st.comments.get(c.parent);
        return c;
    }

    /** Every reply under a top-level comment, replies to replies included, oldest first. */
    List<Comment> replies(long id) {
        List<Comment> out = new ArrayList<>();
        for (Comment c : st.comments.values()) {
            Comment r = c.parent == 0 ? null : root(c);
            if (r != null && r.id == id) out.add(c);
        }
        out.sort((a, b) -> a.created_at.compareTo(b.created_at));
        return out;
    }

    /** BookCommentEntity. */
    Map<String, Object> bookComment(Comment c) {
        return o("comment", commentEntity(c), "stat", o("count_of_reply", replies(c.id).size(), "count_of_like", likes(c)),
                "account", o("like", me == null ? null : mark(st.rel(me.id, "like", c.id))));
    }

    /** BookReViewDetailTo: a comment with its replies. */
    Object reviewDetail(Comment c) {
        Map<String, Object> m = bookComment(c);
        m.put("replies", map(replies(c.id), this::reply));
        return m;
    }

    /** ReplyCommentEntity. */
    Object reply(Comment r) {
        Comment to = st.comments.get(r.parent);
        return o("id", r.id, "comment", commentEntity(r), "reply_to", commentEntity(to), "reply_to_whom", to == null ? null : user(to.user));
    }

    List<Comment> topComments(String type, long id) {
        List<Comment> out = new ArrayList<>();
        for (Comment c : st.comments.values()) if (c.parent == 0 && c.target == id && c.type.equals(type)) out.add(c);
        out.sort((a, b) -> b.created_at.compareTo(a.created_at));
        return out;
    }

    /** BookCommentsEntity: the latest comments (a page of them) and the three most liked. */
    Object commentsBlock(String type, long id, int num, int page) {
        List<Comment> all = topComments(type, id);
        return commentsBlock(type, id, all.subList(Math.min(all.size(), (page - 1) * num), Math.min(all.size(), page * num)));
    }

    Object commentsBlock(String type, long id, List<Comment> latest) {
        List<Comment> all = topComments(type, id);
        List<Comment> hot = new ArrayList<>(all);
        hot.sort((a, b) -> likes(b) - likes(a));
        hot = hot.subList(0, Math.min(3, hot.size()));
        return o("latest", map(latest, this::reviewDetail), "hottest", map(hot, this::reviewDetail),
                "stat", o("count_of_latest", all.size(), "count_of_hottest", hot.size(), "count_of_comment", all.size()));
    }

    // ---- the viewer's lists ----
    /** HistoryBookEntity / BookHistoryEntity. */
    Object history(Rel r) {
        Section s = st.sections.get(r.extra);
        int length = s == null ? 1 : Math.max(1, s.length);
        return o("id", r.id, "last_played", r.time, "position", r.position,
                "percentage", Math.min(1.0, (double) r.position / length),
                "book", book(r.target), "section", s == null ? null : section(s.id));
    }

    /** FmHistoryEntity: a radio favourite, subscription or history row. */
    Object fmRow(Rel r) {
        Episode e = st.episodes.get(r.extra != 0 ? r.extra : r.target);
        long radioId = st.radios.containsKey(r.target) ? r.target : e == null ? 0 : e.radio.id;
        Radio radio = st.radios.get(radioId);
        return o("id", r.id, "created_at", r.time, "last_updated", r.time, "last_played", r.time, "position", r.position,
                "radio", radio(radioId, false), "episode", e == null ? null : episode(e.id),
                "stat", o("count_of_episodes", radio == null ? 0 : radio.episodes.size()));
    }

    /** BookmarkEntity. */
    Object bookmark(Rel r) {
        Section s = st.sections.get(r.extra);
        Episode e = st.episodes.get(r.extra);
        return o("id", r.id, "position", r.position, "created_at", r.time,
                "book", s == null ? null : book(s.book.id), "section", s == null ? null : section(s.id),
                "radio", e == null ? null : radio(e.radio.id, false), "episode", e == null ? null : episode(e.id));
    }

    /** BookPurchaseEntity / AccountTransactionPurchaseEntity / PayNowEntity. */
    Object purchase(Rel r) {
        Map<String, Object> product = new LinkedHashMap<>();
        Section s = st.sections.get(r.extra != 0 ? r.extra : r.target);   // a text's purchase names its section in extra
        if (s != null) {
            product.put("section", section(s.id));
            product.put("book", book(s.book.id));
        } else if (st.booklists.containsKey(r.target)) {
            product.put("booklist", booklist(r.target));
        } else {
            product.put("book", book(r.target));
        }
        return o("code", 0, "msg", "ok", "id", r.id, "transaction_time", r.time, "amount", r.position, "product", product);
    }

    Object coupon(Store.Coupon c) {
        Book b = st.books.get(c.book);
        return o("id", String.valueOf(c.id), "code", c.code, "expired_at", c.expired_at, "redeemed", c.redeemed,
                "redeemed_at", c.redeemed_at, "discount", c.discount, "raw_price", b == null ? 0 : b.price,
                "amount", c.discount, "price", b == null ? 0 : Math.max(0, b.price - c.discount),
                "book", book(c.book));
    }

    // ---- home page parts ----
    Map<String, Object> carousel(long id) {
        Store.Banner b = st.banners.get(id);
        if (b == null) return null;
        Map<String, Object> content = o("book", b.book == 0 ? null : book(b.book), "booklist", b.booklist == 0 ? null : booklist(b.booklist),
                "event", b.event == 0 ? null : event(b.event));
        return o("id", b.id, "title", b.title, "image", img(b.image), "content", content);
    }

    Object channel(Store.Channel c) {
        return o("id", c.id, "name", c.name, "fixed", c.fixed, "logo", img(c.logo), "channel_type", c.channel_type);
    }

    Object channelSection(Store.ChannelSection s) {
        Map<String, Object> content = new LinkedHashMap<>();
        if (s.banners != null) content.put("carousels", ids(s.banners, this::carousel));
        if (s.books != null) content.put("books", ids(s.books, "serializing".equals(s.display_type) ? this::serialBook : this::book));
        if (s.booklists != null) content.put("booklists", ids(s.booklists, this::booklist));
        if (s.recorders != null) content.put("recorders", ids(s.recorders, this::person));
        if (s.authors != null) content.put("authors", ids(s.authors, this::person));
        if (s.topics != null) content.put("topics", ids(s.topics, this::topicCover));
        return o("section_number", s.section_number, "title", s.title, "display_type", s.display_type,
                "title_shown", s.title_shown, "logo", null, "content", content);
    }

    /** A book of a serializing section, with its sections, which the library lists to play. */
    private Object serialBook(long id) {
        Object b = book(id);
        if (b instanceof Map) ((Map<String, Object>) b).put("sections", map(st.books.get(id).sections, x -> section(x.id)));
        return b;
    }

    Object choice(Cat c) {
        return o("id", c.id, "name", c.name);
    }
}
