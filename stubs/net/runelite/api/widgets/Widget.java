package net.runelite.api.widgets;

// Stand-in for the game client's widget: one shown on screen, with its text.
public record Widget(String text) {
    public String getText() {
        return text;
    }
}
