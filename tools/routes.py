#!/usr/bin/env python3
"""Dev-time: writes src/main/java/com/alibaba/android/arouter/routes/ARouterApp.kt, the ARouter
tables that arouter-compiler would generate: ARouter$$Group$$<group> for every group of @Route
classes in the build that has no hand-written table (and the ALIASES below), ARouter$$Root$$app
naming every group whose table is in the build, and ARouter$$Providers$$app naming the service
each provider (a class implementing an XService) stands for. Rerun whenever build/out-of-build.txt changes (not run by the build)."""
import os, re

ROOT = os.path.join(os.path.dirname(os.path.abspath(__file__)), '..')
SRC = os.path.join(ROOT, 'src/main/java')
ROUTES = 'com/alibaba/android/arouter/routes'
OUT = os.path.join(SRC, ROUTES, 'ARouterApp.kt')

out_of_build = set()
for line in open(os.path.join(ROOT, 'build/out-of-build.txt'), encoding='utf-8'):
    line = line.strip()
    if line and not line.startswith('#'):
        out_of_build.add(line)

hand_groups = {}
for name in sorted(os.listdir(os.path.join(SRC, ROUTES))):
    rel = ROUTES + '/' + name
    if name == 'ARouterApp.kt':
        continue
    text = open(os.path.join(SRC, rel), encoding='utf-8').read()
    for group in re.findall(r'ARouter\$\$Group\$\$(\w+)', text):
        hand_groups[group] = rel not in out_of_build

groups = {}
providers = []
for dirpath, _, files in os.walk(SRC):
    for name in files:
        if not name.endswith(('.java', '.kt')):
            continue
        rel = os.path.relpath(os.path.join(dirpath, name), SRC)
        if rel in out_of_build:
            continue
        text = open(os.path.join(dirpath, name), encoding='utf-8').read()
        m = re.search(r'@Route\(\s*path\s*=\s*"(/([^/"]+)/[^"]*)"', text)
        if not m:
            continue
        path, group = m.group(1), m.group(2)
        if group in hand_groups:
            continue
        pkg = re.search(r'^package\s+([\w.]+)', text, re.M).group(1)
        cls = pkg + '.' + name.rsplit('.', 1)[0]
        kind = 'ACTIVITY' if cls.endswith('Activity') else 'FRAGMENT'
        service = re.search(r'class\s+\w+\s+implements\s+(\w+Service)\b', text)
        if service:  # a provider, found by ARouter.navigation(TheService.class) too
            kind = 'PROVIDER'
            providers.append((re.search(r'^import\s+([\w.]+\.%s);' % service.group(1), text, re.M).group(1), path, cls, group))
        groups.setdefault(group, []).append((path, cls, kind))

# Routes that first-commit lines open and an existing class answers (under its own path too).
ALIASES = [
    ('/news/TopicDetailWithChannelFragment', 'com.dravator.basic.news.fragment.TopicDetailWithChannel2Fragment'),
    ('/news/TopicBChannelFragment', 'com.dravator.basic.news.fragment.TopicDetailWithChannel2Fragment'),
    ('/rft/rftEEDSFragment', 'com.dravator.basic.rft.fragment.RFTFragment'),
    ('/news/liveFragment', 'app.news.fragment.LiveNewSearchFragment'),
    ('/news/NewsCommentActivity', 'com.dravator.basic.subscribe.activity.MCommentsActivity'),
    ('/news/VRVideoActivity', 'com.dravator.basic.news.detail.VideoSingleActivity'),
    ('/main/SubstationDetailActivity', 'com.dravator.basic.main.activity.NewsActivity'),
    ('/main/ShortVideoListActivity', 'com.dravator.basic.main.activity.ShortVideoDetailActivity'),
    ('/main/AlreadyPraiseVideoActivity', 'com.dravator.basic.main.activity.ShortVideoChannelHomeActivity'),
    ('/community/fragment/CommunitySearchFragment', 'com.dravator.basic.community.fragment.CommunityFragment'),
]
in_build = {cls: kind for routes in groups.values() for _, cls, kind in routes}
for path, cls in ALIASES:
    if cls in in_build:
        groups.setdefault(path.split('/')[1], []).append((path, cls, in_build[cls]))

lines = ['/*',
         ' * ARouter route tables of the groups that have no hand-written table, the root table that',
         ' * names every group and the providers table that names the service of each provider;',
         ' * BaseApplication registers the root and the providers when the app starts (no APK to scan).',
         ' * Written by tools/routes.py from the @Route classes in the build.',
         ' */',
         'package com.alibaba.android.arouter.routes', '',
         'import com.alibaba.android.arouter.facade.enums.RouteType',
         'import com.alibaba.android.arouter.facade.model.RouteMeta',
         'import com.alibaba.android.arouter.facade.template.IProviderGroup',
         'import com.alibaba.android.arouter.facade.template.IRouteGroup',
         'import com.alibaba.android.arouter.facade.template.IRouteRoot', '',
         'class `ARouter$$Root$$app` : IRouteRoot {',
         '    override fun loadInto(routes: MutableMap<String, Class<out IRouteGroup>>?) {',
         '        routes?.apply {']
for group in sorted(set(groups) | {g for g, inb in hand_groups.items() if inb}):
    lines.append('            put("%s", `ARouter$$Group$$%s`::class.java)' % (group, group))
lines += ['        }', '    }', '}']
for group in sorted(groups):
    lines += ['', 'class `ARouter$$Group$$%s` : IRouteGroup {' % group,
              '    override fun loadInto(atlas: MutableMap<String, RouteMeta>?) {',
              '        atlas?.apply {']
    for path, cls, kind in sorted(groups[group]):
        lines.append('            put("%s", RouteMeta.build(RouteType.%s, %s::class.java, "%s", "%s", null, -1, -2147483648))'
                     % (path, kind, cls, path, group))
    lines += ['        }', '    }', '}']
lines += ['', 'class `ARouter$$Providers$$app` : IProviderGroup {',
          '    override fun loadInto(providers: MutableMap<String, RouteMeta>?) {',
          '        providers?.apply {']
for service, path, cls, group in sorted(providers):
    lines.append('            put("%s", RouteMeta.build(RouteType.PROVIDER, %s::class.java, "%s", "%s", null, -1, -2147483648))'
                 % (service, cls, path, group))
lines += ['        }', '    }', '}']
open(OUT, 'w', encoding='utf-8').write('\n'.join(lines) + '\n')
print('%d groups, %d routes' % (len(groups), sum(len(v) for v in groups.values())))
