package app.drag;

import android.app.Activity;
import android.os.Build;
import android.view.DragAndDropPermissions;
import android.view.DragEvent;

/**
 * Permission object for the system's drag and drop service.
 * See {@link Activity#requestDragAndDropPermissions(DragEvent)}.
 */
public final class DragPermissions {
    /**
     * Set only from request(), where it is a non-null DragAndDropPermissions.
     */
    private Object permissions;

    /**
     * Private constructor.
     *
     * @param permissionsObject An object that provides drag and drop permissions.
     */
    private DragPermissions(Object permissionsObject) {
        this.permissions = permissionsObject;
    }

    /**
     * <p>Obtains drag and drop permissions for an activity from the system.</p>
     * <p>If the permission cannot be obtained, returns <code>null</code>.</p>
     * @param activity The activity that will receive the drag event.
     * @param event    The drag event received by the activity.
     * @return Permissions object that enables the activity to access the data
     *         described by the drag event.
     */
    public static DragPermissions request(Activity activity, DragEvent event) {
        // Request drag and drop permissions, if necessary and if supported.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // DragAndDropPermissions exists only from API 24 (N). Older releases skip the request
            // and always get null.
            DragAndDropPermissions permissions =
                    activity.requestDragAndDropPermissions(event);
            // A refused grant is returned as null, so callers must check before using the result.
            if (permissions != null) {
                return new DragPermissions(permissions);
            }
        }

        return null;
    }
}
