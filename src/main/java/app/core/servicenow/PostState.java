package app.core.servicenow;

public enum PostState {

    POSTED;

    private PostState() {
    }
}
