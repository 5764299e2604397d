package com.garveto.baitingsdk.entity;

import static org.junit.Assert.assertEquals;

import com.garveto.baitingsdk.to.ChanneltoV2;
import com.google.gson.Gson;

import org.junit.Test;

/**
 * Replies map onto the entities: the V2 author keeps its own id and name beside the book's; a
 * subscription payment reply parses; an event's stat reads the favorite under its key.
 */
public class EntityMappingTest {

    @Test
    public void v2AuthorReadsIdIntoHashId() {
        BookSimpleEntityV2 book = new Gson().fromJson(
                "{\"id\":\"b9\",\"author\":{\"id\":\"a1\",\"name\":\"Lu Xun\"}}",
                BookSimpleEntityV2.class);
        assertEquals("b9", book.hash_id);
        assertEquals("a1", book.author.hash_id);
        assertEquals("Lu Xun", book.author.name);
        new Gson().getAdapter(ChanneltoV2.class);
    }

    @Test
    public void subscriptionPaymentReplyParses() {
        PaySubscriptionSuccessEntity paid = new Gson().fromJson(
                "{\"id\":\"p1\",\"amount\":30,\"product\":{\"subscription\":{\"id\":\"s1\"}}}",
                PaySubscriptionSuccessEntity.class);
        assertEquals(30, paid.amount);
        assertEquals("s1", paid.product.subscription.id);
    }

    @Test
    public void eventStatReadsTheFavorite() {
        com.garveto.hdbaiting.entity.EventsEntity event = new Gson().fromJson(
                "{\"stat\":{\"favorite\":{\"id\":7}}}", com.garveto.hdbaiting.entity.EventsEntity.class);
        assertEquals(Integer.valueOf(7), event.stat.favorite.id);
    }
}
