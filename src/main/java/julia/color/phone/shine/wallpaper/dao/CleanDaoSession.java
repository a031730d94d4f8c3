/*
 * Builds one NCleanAppDao per session and registers it for CleanApp entities. It gives the DAO its
 * own copy of the master's config, so each session's identity scope stays separate.
 */
package julia.color.phone.shine.wallpaper.dao;

import java.util.Map;

import julia.color.phone.shine.wallpaper.model.CleanApp;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class CleanDaoSession extends AbstractDaoSession {

    private final DaoConfig daoConfig;
    private final NCleanAppDao nCleanAppDao;

    public CleanDaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);
        // The clone keeps initIdentityScope from changing the config object in the master's map,
        // which other sessions copy as well.
        daoConfig = daoConfigMap.get(NCleanAppDao.class).clone();
        daoConfig.initIdentityScope(type);
        nCleanAppDao = new NCleanAppDao(daoConfig, this);
        registerDao(CleanApp.class, nCleanAppDao);
    }


    public NCleanAppDao getNCleanAppDao() {
        return nCleanAppDao;
    }

}
