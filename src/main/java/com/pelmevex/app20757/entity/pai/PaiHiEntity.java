package com.pelmevex.app20757.entity.pai;

/**
 * The greetings a user can say hi with.
 */
public class PaiHiEntity {

    /** One greeting: its id (sent back as notifytext_id) and its text. */
    public static class PaiHiData {
        private int id;
        private String text;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }
    }
}
