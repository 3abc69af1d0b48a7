/*
 * Holds five strings set once by the constructor; callers read the title, package name, icon name
 * and description through getters, while the id has none.
 */
package com.melvolio.makhraj.model;

/**
 * One entry of more_apps.json: an app to advertise, with the name of its icon resource.
 */
public class AppsAdvertisement {
    private String id;
    private String title;
    private String packageName;
    /**
     * A resource name as text, not a resource id, so showing the icon needs a lookup by name.
     */
    private String icon;
    private String description;

    public AppsAdvertisement(String id, String title, String packageName, String icon, String description) {
        this.id = id;
        this.title = title;
        this.packageName = packageName;
        this.icon = icon;
        this.description = description;
    }

    public String getTitle() {
        return title;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getIcon() {
        return icon;
    }

    public String getDescription() {
        return description;
    }
}
