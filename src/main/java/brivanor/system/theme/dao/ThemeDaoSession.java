/*
 * Session that holds one ThemeObjectDao, configured from the master's shared config map and
 * registered for ThemeItem entities.
 */
package brivanor.system.theme.dao;

import brivanor.system.theme.ThemeItem;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class ThemeDaoSession extends AbstractDaoSession {

    private final DaoConfig themeObjectDaoConfig;

    private final ThemeObjectDao themeObjectDao;

    public ThemeDaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // The config is cloned so that this session's identity scope leaves the master's shared
        // DaoConfig untouched. A missing map entry would throw NullPointerException here.
        themeObjectDaoConfig = daoConfigMap.get(ThemeObjectDao.class).clone();
        themeObjectDaoConfig.initIdentityScope(type);

        themeObjectDao = new ThemeObjectDao(themeObjectDaoConfig, this);

        // Lets generic session calls on ThemeItem objects route to this DAO.
        registerDao(ThemeItem.class, themeObjectDao);
    }
    
    public ThemeObjectDao getThemeObjectDao() {
        return themeObjectDao;
    }

}
