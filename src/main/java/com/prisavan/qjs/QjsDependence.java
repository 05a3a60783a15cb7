/*
 * Describes one script import and renders it as an ES module import statement through toQjs. The
 * constructors prefix the path with basePath, while the setters store it as given, so the two
 * entries from baseDependencies keep the bare paths lv and lvapp.
 */
package com.prisavan.qjs;

import java.util.ArrayList;
import java.util.List;

public class QjsDependence implements Qjs{
    public static final String basePath = "/support_script/qjs/";
    private String name;
    private String path;
    private String module;


    /**
     * Produces import * as lv from "lv" and import { app } from "lvapp"; the second entry has no
     * name, so no alias is added.
     */
    public static List<QjsDependence> baseDependencies(){
        List<QjsDependence> result = new ArrayList<>();
        QjsDependence lv = new QjsDependence();
        lv.setModule("*");
        lv.setName("lv");
        lv.setPath("lv");
        QjsDependence app = new QjsDependence();
        app.setModule("app");
        app.setPath("lvapp");

        result.add(lv);
        result.add(app);

        return result;
    }



    public QjsDependence() {
    }

    public QjsDependence(String module,String path) {
        this.module = module;
        this.path =basePath+ path;
    }
    public QjsDependence(String module,String name,String path) {
        this.module = module;
        this.path =basePath+ path;
        this.name = name;
    }
    /**
     * A module of * becomes a namespace import, and any other module is wrapped in braces as a
     * named import; a non-null name then appends an as alias.
     */
    private String getModuleString(){
        String result ="";
        String finalModule = getModule();
        if("*".equals(finalModule)){
            result="*";
        }else {
            result= "{ "+getModule()+" }";
        }
        if(getName()!=null){
            result +=" as " +getName();
        }
        return result;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getModule() {
        return module;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    @Override
    public String toQjs() {
        String result = getModuleString();

        String path = "\""+getPath()+"\"";

        return "import "+result+" from "+path;
    }

    @Override
    public boolean equals(Object obj) {
        // Equality looks only at the module and ignores case, name and path, so the modules app
        // and APP compare equal.
        if (obj instanceof QjsDependence) {
            QjsDependence other = (QjsDependence) obj;
            String moduleName = other.getModule();
            return moduleName.equalsIgnoreCase(getModule());
        }
        return false;
    }
}
