package app.dragdrop;

/**
 * The activity's result hook handed to HomeLayout.setOrgResult. HomeActivity passes its
 * resultCallback (a MultiTypeWrapper whose target is the activity).
 */
public interface OrgListener {
}
