package com.brivato.singlehalma;

/**
 * One row of the high-score table: a player's name and the tokens left at the end of the game.
 */
public class Gamer {
    String name;
    int token;

    public Gamer(String name, int token) {
        this.name = name;
        this.token = token;
    }

    public String getName() {
        return name;
    }

    public int getToken() {
        return token;
    }
}
