package com.pixelmonmod.pixelmon.api.pokemon.species.moves;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for a Pixelmon form's learnset. */
public class Moves {
    private final String[] learnset;

    /** Entries read "level move", in the order they are learnt. */
    public Moves(String learnset) {
        this.learnset = learnset.split(",");
    }

    /** The last four moves learnt at or below the level. */
    public List<String> loadMoveset(int level) {
        List<String> moves = new ArrayList<>();
        for (String entry : learnset) {
            String[] levelAndMove = entry.split(" ", 2);
            if (Integer.parseInt(levelAndMove[0]) <= level) {
                moves.add(levelAndMove[1]);
            }
        }
        return moves.subList(Math.max(0, moves.size() - 4), moves.size());
    }
}
